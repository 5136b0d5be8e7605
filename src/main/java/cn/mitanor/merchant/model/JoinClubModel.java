/*
 * Gathers an application's fourteen String fields, from city and personal data to contacts and
 * content, with plain getters and setters. Nothing is required, validated or trimmed, so any field
 * left unset stays null.
 */
package cn.mitanor.merchant.model;

/**
 * 申请入会
 */
public class JoinClubModel {

    private String cityId;
    private String name;
    /**
     * sex and role are free text; no allowed set of values is enforced.
     */
    private String sex;
    private String address;
    private String company;
    private String role;
    private String contact;
    /**
     * email and contact are not format-checked, so an address without an @ is stored as given.
     */
    private String email;
    private String postalAddress;
    /**
     * aid and aidContact are stored independently of the applicant's own contact fields.
     */
    private String aid;
    private String aidContact;
    /**
     * applyRole is separate from role, and the class does not relate the two.
     */
    private String applyRole;
    private String content;
    /**
     * userId is set by the caller; the bean does not fill it from any login state.
     */
    private String userId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAidContact() {
        return aidContact;
    }

    public void setAidContact(String aidContact) {
        this.aidContact = aidContact;
    }

    public String getApplyRole() {
        return applyRole;
    }

    public void setApplyRole(String applyRole) {
        this.applyRole = applyRole;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
