package cn.mitanor.utils.widget;

/**
 * 日期选择器。
 * Only declared as a field by BalanceActivity and LookAllProfitActivity; nothing in the app builds
 * or calls it (their dates are picked with DatePickerDialog), so it has no members.
 */
public class CustomDatePicker {
}
