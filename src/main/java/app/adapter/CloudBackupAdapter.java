/*
 * Lists the server's backup files in a ListView, showing each item's name and path. Rows are
 * recycled: a new row is inflated once, its two TextViews are cached in a holder kept as the
 * row's tag, and later binds reuse that holder instead of looking the views up again.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvivia.tech.employeemanager.R;

import java.util.ArrayList;
import java.util.List;

import responses.BackupFileItem;

public class CloudBackupAdapter extends ArrayAdapter<BackupFileItem> {


    int layoutResId;
    private List<BackupFileItem>  items=new ArrayList<BackupFileItem>();
    private long stamp = 0;

    private Context context;

    /**
     * The context has to be an Activity because getView casts it to reach its layout inflater; the
     * list is shared with the base adapter by reference.
     */
    public CloudBackupAdapter(Context context, int layoutResourceId, List<BackupFileItem>items){
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items=items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView;
        CloudBackupViewHolder viewHolder = null;
        if(convertView == null){
            itemView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
            viewHolder = new CloudBackupViewHolder();
            viewHolder.nameText = itemView.findViewById(R.id.font_txt);
            viewHolder.pathText = itemView.findViewById(R.id.fonts_path);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (CloudBackupViewHolder) itemView.getTag();
        }

        // Position indexes the same list passed to the base adapter, so the base adapter's count
        // and this lookup agree.
        viewHolder.nameText.setText(items.get(position).getName());
        viewHolder.pathText.setText(items.get(position).getPath());

        return itemView;
    }

    static class CloudBackupViewHolder {

        TextView nameText;
        TextView pathText;

    }
}
