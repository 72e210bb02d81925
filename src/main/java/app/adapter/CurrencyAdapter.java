/*
 * Shows currency items in a RecyclerView and lets the user search them; tapping a row sends that
 * item's symbol back to the settings activity through applyCurrencySymbol. The adapter keeps the
 * full list and a currently displayed list, and filter swaps the displayed list before asking the
 * view to rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employee.Activities.Setting_Activity;
import com.dorvivia.tech.employee.models.Currency_Item;
import com.dorvivia.tech.employeemanager.R;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    Setting_Activity activity;
    Context context;
    List<Currency_Item> items = new ArrayList<>();
    private List<Currency_Item> allItems;

    /**
     * The context must be a Setting_Activity, since it is cast here; items and allItems start out
     * as the same list object.
     */
    public CurrencyAdapter(ArrayList<Currency_Item> items, Context context) {
        this.items = items;
        allItems = items; // keep full list
        this.context = context;
        this.activity = (Setting_Activity) context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( CurrencyAdapter.CurrencyViewHolder holder, int position) {
        holder.codeText.setText(items.get(position).getSymbol());
        holder.nameText.setText(items.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The symbol is read from the displayed list, so after filtering it follows the
                // filtered rows.
                activity.applyCurrencySymbol(items.get(position).getSymbol());
            }
        });
    }

    @Override
    public CurrencyAdapter.CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_currency, parent, false);
        return new CurrencyAdapter.CurrencyViewHolder(view,activity);
    }

    public static class CurrencyViewHolder extends RecyclerView.ViewHolder{
        TextView nameText,codeText;
        Setting_Activity activity;
        public CurrencyViewHolder( View v,Setting_Activity activity) {
            super(v);
            codeText = v.findViewById(R.id.code_txt);
            nameText = v.findViewById(R.id.name_txt);
            this.activity = activity;


        }
    }

    /**
     * Matching ignores case and checks both name and symbol, so the query "us" keeps an item whose
     * name or symbol contains "US". A null or empty query restores the full list, and filtering
     * always starts from allItems, so changing a query never loses items that an earlier query
     * hid.
     */
    public void filter(String query) {
        List<Currency_Item> filtered = new ArrayList<>();

        if (query == null || query.equals("")) {
            filtered = allItems;
        } else {
            for (Currency_Item emp : allItems) {
                if (emp.getName().toLowerCase().contains(query.toLowerCase()) ||
                        emp.getSymbol().toLowerCase().contains(query.toLowerCase())
                 ) {
                    filtered.add(emp);
                }
            }
        }

        this.items = filtered;
        notifyDataSetChanged();
    }
}
