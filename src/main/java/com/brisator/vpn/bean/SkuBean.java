/*
 * Describes a purchasable item with its identifiers, display text and a list of Detail price
 * options; prices are kept as strings, in both raw and _text forms. Two helper methods test
 * license_id and automatically_subscribe against fixed string values, and every other field is
 * stored as given in public fields.
 */
package com.brisator.vpn.bean;

import java.util.List;

public class SkuBean {
    public String sku_id;

    public String name;

    public String content;

    public String feature_id;

    public String license_id;

    public String is_hot;
    public String product_name;
    public String logo_url;
    public String automatically_subscribe;
    public String feature_code;

    /**
     * buy_list may be null; toString prints it through the list's own toString, and because Detail
     * does not override toString, entries appear as default object strings.
     */
    public List<Detail> buy_list;
    public String button_text;
    public String buy_url;

      public static class Detail{
          public String virtual_price;
          public String actual_price;
          public String average_price;
          public String average_price_text;
          public String func_name;

          public String button_text;
          public String buy_url;

          public String virtual_price_text;

          public String actual_price_text;

      }

      public boolean isForever(){
        // Returns true only when license_id is exactly "3"; null returns false.
        return "3".equals(license_id);
      }

      public boolean isSubscribe(){
          // Same pattern as isForever: only "1" matches, and null gives false.
          return "1".equals(automatically_subscribe);
      }

    @Override
    public String toString() {
        return "SkuBean{" +
                "sku_id='" + sku_id + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", feature_id='" + feature_id + '\'' +
                ", license_id='" + license_id + '\'' +
                ", is_hot='" + is_hot + '\'' +
                ", product_name='" + product_name + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", automatically_subscribe='" + automatically_subscribe + '\'' +
                ", feature_code='" + feature_code + '\'' +
                ", button_text='" + button_text + '\'' +
                ", buy_url='" + buy_url + '\'' +
                ", buy_list=" + buy_list +
                '}';
    }
}
