/*
 * Lists backup files in a ListView row layout, showing each file's name and absolute path. getView
 * reuses recycled rows: a new row is inflated once, its two TextViews are looked up and cached in
 * a holder stored as the row's tag, and later binds read that holder back instead of searching the
 * view tree again.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvivia.tech.employeemanager.R;

import java.io.File;
import java.util.ArrayList;

public class LocalBackupAdapter extends ArrayAdapter<File> {


    int layoutResId;
    private ArrayList<File>  files=new ArrayList<File>();
    private long stamp = 0;

    private Context context;

    /**
     * The context must be an Activity, because getView casts it to reach its layout inflater; the
     * same list is handed to the base adapter, so both see the same files.
     */
    public LocalBackupAdapter(Context context, int layoutResourceId, ArrayList<File>files){
        super(context, layoutResourceId, files);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.files=files;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView;
        LocalBackupViewHolder viewHolder = null;
        if(convertView == null){
            itemView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
            viewHolder = new LocalBackupViewHolder();
            viewHolder.nameText = itemView.findViewById(R.id.font_txt);
            viewHolder.pathText = itemView.findViewById(R.id.fonts_path);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (LocalBackupViewHolder) itemView.getTag();
        }

        viewHolder.nameText.setText(files.get(position).getName());
        viewHolder.pathText.setText(files.get(position).getAbsolutePath());

        return itemView;
    }

    static class LocalBackupViewHolder {

        TextView nameText;
        TextView pathText;

    }
}
