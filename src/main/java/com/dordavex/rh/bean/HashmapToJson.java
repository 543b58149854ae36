/*
 * Turns a HashMap into a JSON-style object string, with every key and value written as quoted
 * text. It can also wrap that object in a one-element array for callers that need that shape.
 */
package com.dordavex.rh.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HashmapToJson {  
      
      
    /** 
     * 将map转Json 
     */  
    public static String hashMapToJson(HashMap map){  
          
        String string = "{";  
          
        for (Iterator it = map.entrySet().iterator(); it.hasNext();)  
        {  
            Map.Entry pairs = (Map.Entry)it.next();  
            string += "\"" + pairs.getKey() + "\":";  
            string += "\"" + pairs.getValue() + "\",";  
        }  
        // Drops the comma after the last pair, so {"a":"1", becomes {"a":"1". An empty map has no
        // comma, so lastIndexOf returns -1 and substring throws.
        string = string.substring(0, string.lastIndexOf(","));  
          
        string += "}";  
          
        return string;   
    }  
      
    /** 
    * 将HashMap转为只含一个对象的JSON数组字符串 
    */  
    public String toJson(HashMap<String,Object> map){  
         
        String json = "[";  
          
        json += hashMapToJson(map);  
          
        json += "]";  
          
        return json;  
    }  
}
