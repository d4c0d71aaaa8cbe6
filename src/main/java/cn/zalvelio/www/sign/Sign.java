/*
 * Builds a request URL from a base URL and a string map of parameters, then appends a sig
 * parameter. The signature input is the base URL, then each parameter value in the map's iteration
 * order, then prikey, passed to Md5.getMD5CodeHex. Both methods walk the same keySet, so the query
 * order and the signed value order match.
 */
package cn.zalvelio.www.sign;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class Sign {
    public static String genURLString(String baseURL, Object params, String prikey){
        
        // params must be a Map or null; any other object fails this cast with ClassCastException.
        Map<String, String> paramsMap = (Map<String, String>) params;
        
        StringBuilder builder  = new StringBuilder();
        
        builder.append(baseURL);
        if (paramsMap != null && paramsMap.size() > 0) {
            builder.append("?");
            int i = 0;
            for (String k : paramsMap.keySet()) {
                String v = paramsMap.get(k);
                if ( i > 0 ){
                    builder.append("&");
                }
                // Keys and values are appended exactly as given, without URL encoding.
                builder.append(k).append("=").append(v);
                i++;
            }
        }
        
        // The separator depends on whether a query already exists: base "u" with {a=1} gives
        // "u?a=1&sig=…", and no parameters give "u?sig=…".
        builder.append(paramsMap != null && paramsMap.size() > 0 ? "&sig=" : "?sig=").append(buildSig(baseURL, params, prikey));
        
        return builder.toString();
    }
    
    
    private static String buildSig(String baseURL, Object params, String prikey)
    {
       
        Map<String, String> paramsMap = (Map<String, String>) params;
        
        StringBuilder builder = new StringBuilder();
        builder.append(baseURL);
        if ( paramsMap != null && paramsMap.size() > 0) {
            for (String k : paramsMap.keySet()) {
                // Only values are signed, not keys: base "u" with {a=1,b=2} signs "u12" followed
                // by prikey.
                String v = paramsMap.get(k);
                builder.append(v);
            }
        }
        builder.append(prikey);
        String sign = "";
        try
        {
            sign = Md5.getMD5CodeHex(builder.toString().getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            // If UTF-8 encoding fails, the exception is only printed and the empty initial sign is
            // returned.
            e.printStackTrace();
        }
        return sign;
    }
}
