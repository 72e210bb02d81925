/*
 * Reads a raw JSON resource for a country and turns the array stored under that country's name
 * into a list of currency items, one per array element.
 */
package app.util;

import android.content.Context;

import com.dorvivia.tech.employee.models.Currency_Item;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyLoader {

    public static ArrayList<Currency_Item> loadCurrencies(Context context, String countryName){
        ArrayList<Currency_Item> currencyItems = new ArrayList<>();

        // The resource is looked up by the lowercased name, but the JSON key below uses the name
        // as given. For India, the file is raw/india and the array key is India. An unknown name
        // yields id 0, for which openRawResource throws.
        int resourceId = context.getResources().getIdentifier(countryName.toLowerCase(), "raw", context.getPackageName());
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        ByteArrayOutputStream jsonBytes= new ByteArrayOutputStream();
        try {
            // Copies the stream one byte at a time. On a read error, the bytes copied so far are
            // still parsed below.
            int i = inputStream.read();
            while (i!= -1)
            {
                jsonBytes.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            System.out.println("Error " + e);
        }

        try {
            // toString decodes the bytes with the platform default charset.
            JSONObject root = new JSONObject(jsonBytes.toString());
            JSONArray currencyList = root.getJSONArray(countryName);
            int size = currencyList.length();
            for(int id =0; id < size; id++){
                // Every element needs all seven keys. A missing or mistyped key throws
                // JSONException, which ends the loop, so the returned list holds only the items
                // parsed before it.
                JSONObject objectInside = currencyList.getJSONObject(id);
                String cur_symbol = objectInside.getString("symbol");
                String cur_name = objectInside.getString("name");
                String cur_symbolNative = objectInside.getString("symbol_native");
                int decimal_digits = objectInside.getInt("decimal_digits");
                int rounding = objectInside.getInt("rounding");
                String code = objectInside.getString("code");
                String cur_name_plural = objectInside.getString("name_plural");
                Currency_Item item = new Currency_Item();
                item.setSymbol(cur_symbol);
                item.setName(cur_name);
                item.setSymbol_native(cur_symbolNative);
                item.setDecimal_digits(decimal_digits);
                item.setRounding(rounding);
                item.setCode(code);
                item.setName_plural(cur_name_plural);

                currencyItems.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return currencyItems;
    }
}
