/*
 * Binds employee records to list rows with a profile picture, IDs, name and designation, and
 * reports row taps to the Employees_List activity through onEmployeeClick. Each item's checked
 * field holds a drawable name, which the mark and unmark methods set and onBindViewHolder turns
 * into the image of the row's checkbox. The mode string given at construction decides whether that
 * checkbox is shown at all. Every mark or unmark call rebinds all rows with notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvivia.tech.employee.Activities.Employees_List;
import com.dorvivia.tech.employee.models.Emp_Item;
import com.dorvivia.tech.employeemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.util.EmployeeUtils;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
    Employees_List activity;
    Context context;
    ArrayList<Emp_Item> items = new ArrayList<>();
    String mode;
    /**
     * The context must be an Employees_List activity because it is cast here; the list is kept by
     * reference, so mark calls change the caller's items too.
     */
    public EmployeeAdapter(ArrayList<Emp_Item> items, Context context,String mode) {
        this.mode= mode;
        this.items = items;
        this.context = context;
        this.activity = (Employees_List) context;

    }
    /**
     * Matches by reference, not equals, so only the very object held in the list is reset; a copy
     * with the same data leaves its row unchanged.
     */
    public void unmarkItem(Emp_Item emp) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == emp) {
                items.get(i).setChecked("unChecked");
            }
        }

        notifyDataSetChanged();
    }

    public void unmarkAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked("unChecked");
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int position) {
        // Glide loads the resolved image path into the circular view, showing a loading drawable
        // while it loads and a fixed resource if the load fails.
        String img = EmployeeUtils.getProfileImagePath(items.get(position).getImagePath());

        Glide.with(context)
                .load(img)
                .centerCrop()
                .placeholder(EmployeeUtils.getLoadingDrawable(context))
                .error(2131231240)
                .into(holder.profileImage);

        holder.idText.setText(items.get(position).getId());
        holder.empIdText.setText(items.get(position).getEmpID());
        holder.designationText.setText(items.get(position).getDesignation());
        holder.nameText.setText(items.get(position).getName());

        // the checked state is stored as the name of a drawable resource
        String imgPath = items.get(position).getChecked();
        // getIdentifier returns 0 when no drawable has that name, so a checked value other than
        // the names this class sets gives no usable image.
        int resID = context.getResources().getIdentifier(imgPath,
                "drawable", context.getPackageName());

        // The checkbox is hidden first and shown only for the "attendance_list" and "summery_list"
        // modes; both set the same image and differ only in call order.
        holder.checkbox.setVisibility(View.GONE);
        if (mode.equals("attendance_list")) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.checkbox.setImageResource(resID);
        }   else if (mode.equals("summery_list")) {

            holder.checkbox.setImageResource(resID);
            holder.checkbox.setVisibility(View.VISIBLE);
        }else {
            holder.checkbox.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onEmployeeClick(items.get(position));
            }
        });
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emp_list, parent, false);
        return new EmployeeViewHolder(view, activity);
    }

    public static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        TextView idText, nameText, designationText, empIdText;
        Employees_List activity;
        CircleImageView profileImage;
        ImageView checkbox;
        public EmployeeViewHolder(View v,  Employees_List activity) {
            super(v);
            idText = v.findViewById(R.id.id_txt);
            empIdText = v.findViewById(R.id.emp_id_txt);
            nameText = v.findViewById(R.id.name_txt);
            designationText = v.findViewById(R.id.emp_desig_txt);
            profileImage = v.findViewById(R.id.profile_img_item);
            checkbox = v.findViewById(R.id.marked_checkbox);

            this.activity = activity;
        }
    }

    /**
     * Sets every item to the marked drawable name; unmarkAll is its counterpart and markItem the
     * single-item form.
     */
    public void markAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked("marked_check_ic");
        }

        notifyDataSetChanged();
    }

    public void markItem(Emp_Item emp) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == emp) {
                items.get(i).setChecked("marked_check_ic");
            }
        }

        notifyDataSetChanged();
    }
}
