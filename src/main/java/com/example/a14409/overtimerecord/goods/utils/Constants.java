/*
 * Holds the static field req_code_good_catetory, a mutable request code set to 10.
 */
package com.example.a14409.overtimerecord.goods.utils;

public class Constants {

    public static int req_code_good_catetory = 10;

}
