/*
 * Shows report file items through a data-binding layout and passes clicks and long clicks on a row
 * to a ReportActionListener. setReports swaps the held list, removeItem edits it; both rebind every
 * row, while each ViewHolder keeps the binding it created, so onBindViewHolder only has to set the
 * item on it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employee.models.ReportFileItem;
import com.dorvivia.tech.employeemanager.R;

import app.ui.binding.ReportFileItemBinding;
import network.ReportActionListener;

import java.util.ArrayList;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReportFileItem>   reports=new ArrayList<>();
    private Context context;
    private ReportActionListener listener;

    public ReportsAdapter(Context context, ReportActionListener listener, List<ReportFileItem> reports) {
        this.context = context;
        this.reports = reports;
        this.listener=listener;
    }


    /**
     * The new list is held by reference, and every row is rebound after the swap.
     */
    public void setReports(List<ReportFileItem> reports) {
        this.reports = reports;
        notifyDataSetChanged();

    }

    private void onItemClick(ReportFileItem item, View view) {
        listener.onReportClick(item);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ReportFileItem p= reports.get(position);

        ReportsAdapter.ReportViewHolder reportHolder= (ReportsAdapter.ReportViewHolder) holder;
        if (reports != null && reports.size() > 0) {

            reportHolder.bind(p);
            // Without a listener the row is still bound but gets no click or long-click handlers.
            if (null!=listener) {
                reportHolder.itemView.setOnClickListener(view -> onItemClick(p, view));

                reportHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        listener.onReportLongClick(p);
                        // Returning true marks the long press as handled, so it does not also fire
                        // the row's click.
                        return true;
                    }
                });
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced with the parent's each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_list_layout, parent, false);

        return new ReportViewHolder(view);


    }


    class ReportViewHolder extends RecyclerView.ViewHolder {
        private final ReportFileItemBinding binding;
        public ReportViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
        public void bind(ReportFileItem  item) {
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }
    /**
     * List.remove(Object) removes the first element equal to the item; if none matches, nothing is
     * removed, though all rows are still rebound.
     */
    public void removeItem(ReportFileItem item) {
        reports.remove(item);
        notifyDataSetChanged();
    }

}
