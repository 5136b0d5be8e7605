/*
 * Holds the user's balance and the list of payment channels to choose from; each ChannelBean
 * describes one channel with an id, name, logo and type.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 支付渠道及余额
 */
public class ChannelListBean {
    /**
     * Kept as text, so checking whether the balance covers a price means parsing it first.
     */
    private String balance;
    /**
     * Returned as the same list object that was stored; null until set, and the set order is kept.
     */
    private List<ChannelBean> channel;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }

    public static class ChannelBean {
        private String channelId;
        private String channelName;
        private String channelLogo;
        /**
         * A free-form string; this class defines no list of channel types.
         */
        private String channelType;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelLogo() {
            return channelLogo;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }
    }
}
