/*
 * Shows attendance report entries, each with its net pay, attendance value and a date reformatted
 * by EmployeeUtils.toDisplayDate. Tapping a row opens the Attendance activity with the entry's id
 * under the "updateID" extra. Each holder keeps a reference to the Attendance_List activity passed
 * in at construction.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employee.Activities.Attendance;
import com.dorvivia.tech.employee.Activities.Attendance_List;
import com.dorvivia.tech.employee.models.Item_reports;
import com.dorvivia.tech.employeemanager.R;

import java.util.ArrayList;

import app.util.EmployeeUtils;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {
    Attendance_List activity;
    Context context;
    ArrayList<Item_reports> items = new ArrayList<>();

    /**
     * The context must be an Attendance_List activity, since it is cast here; it is also the
     * context used to start the Attendance screen.
     */
    public AttendanceAdapter(ArrayList<Item_reports> items, Context context) {
        this.items = items;
        this.context = context;
        this.activity = (Attendance_List) context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // getNetPay's result goes straight to setText, so it is shown exactly as the item holds
        // it.
        holder.paymentText.setText(items.get(position).getNetPay());
        String date = items.get(position).getCdate();
        // The raw date from getCdate is converted only for display; the value stored in the item
        // is left unchanged.
        String formatedDate = EmployeeUtils.toDisplayDate(date);
        holder.dateText.setText(formatedDate);
        holder.attendanceText.setText(items.get(position).getAttendance());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Item_reports att = items.get(position);
                Intent intent = new Intent(context, Attendance.class);
                intent.putExtra("updateID", att.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendence_list, parent, false);
        return new AttendanceViewHolder(view, activity);
    }

    public static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView attendanceText, paymentText, dateText;
        Attendance_List activity;

        public AttendanceViewHolder(View v, Attendance_List activity) {
            super(v);
            attendanceText = v.findViewById(R.id.attendence_txt);
            paymentText = v.findViewById(R.id.atendence_payment_txt);
            dateText = v.findViewById(R.id.attendence_date_txt);
            this.activity = activity;
        }
    }
}
