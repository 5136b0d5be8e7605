/*
 * Lists bank cards in a RecyclerView, one row per map in the supplied list. onCreateViewHolder
 * inflates the row and Myholder caches its views. onBindViewHolder sets the bank name and type and
 * the card number, then loads the bank logo with Glide. The number is passed through
 * getHideBankCardNum before display, and each value is written only when its entry is non-null
 * with non-empty text.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class MyBankCardAdapter extends RecyclerView.Adapter<MyBankCardAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public MyBankCardAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public MyBankCardAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        MyBankCardAdapter.Myholder myholder = new MyBankCardAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyBankCardAdapter.Myholder holder, final int position) {
        if (mDatas.get(position).get("bankName") != null && mDatas.get(position).get("bankName").toString().length() != 0) {
            holder.bankName.setText(mDatas.get(position).get("bankName").toString());
        }
        if (mDatas.get(position).get("bankType") != null && mDatas.get(position).get("bankType").toString().length() != 0) {
            holder.bankType.setText(mDatas.get(position).get("bankType").toString());
        }
        if (mDatas.get(position).get("bankCard") != null && mDatas.get(position).get("bankCard").toString().length() != 0) {
            // The number is masked before display, so a number longer than four characters is
            // never shown in full.
            holder.bankCard.setText(getHideBankCardNum(mDatas.get(position).get("bankCard").toString()));
        }
        if (mDatas.get(position).get("bankImage") != null && mDatas.get(position).get("bankImage").toString().length() != 0) {
            // The logo is loaded with every version kept in the disk cache; with no URL the view
            // keeps whatever image it already held.
            Glide.with(mContext).load(mDatas.get(position).get("bankImage").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.bankImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private TextView bankName;
        private TextView bankType;
        private TextView bankCard;
        private ImageView bankImage;

        public Myholder(View itemView) {
            super(itemView);
            //银行卡信息
            bankName = (TextView) itemView.findViewById(R.id.bankName);
            bankType = (TextView) itemView.findViewById(R.id.bankType);
            bankCard = (TextView) itemView.findViewById(R.id.bankCard);
            bankImage = (ImageView) itemView.findViewById(R.id.bankImage);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }

    /**
     * Masks a card number by keeping its first four and last four characters around a fixed masked
     * middle, e.g. "6222021234567890" becomes "6222 **** **** 7890". Input of four characters or
     * fewer is returned unchanged, and a five-character input such as "12345" gives "1234 ****
     * **** 2345" because the two ends overlap. A null input returns a fixed placeholder text
     * instead. It is static, so callers can use it without an adapter.
     */
    public static String getHideBankCardNum(String bankCardNum) {
        try {
            if (bankCardNum == null) {
                bankCardNum = "未绑定";
            }else{
                int size=bankCardNum.length();//获取长度
                if(size>4){
                    String str1=bankCardNum.substring(0,4);//获取前四位
                    String str2=bankCardNum.substring(size-4,size);//获取后四位
                    bankCardNum=str1+" **** **** "+str2;//拼接字符串
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankCardNum;
    }


}
