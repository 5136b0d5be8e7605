/*
 * Carries one ids string for a cart removal request, written by setIds and read back by getIds.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * Description：购物车数据删除
 **/

public class ShoppingCartRemoveModel {

         String ids;

         public String getIds() {
                  return ids;
         }

         public void setIds(String ids) {
                  this.ids = ids;
         }
}
