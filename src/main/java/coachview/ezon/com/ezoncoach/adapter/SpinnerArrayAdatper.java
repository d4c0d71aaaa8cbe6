/*
 * Supplies a spinner with one text row per string in the given array, reusing row views and
 * caching each row's text view in a holder stored as the view's tag.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

public class SpinnerArrayAdatper extends BaseAdapter {
    private Context mContext;
    private String[] mStringArray;


    public SpinnerArrayAdatper(Context context, String[] stringArray) {
        mContext = context;
        mStringArray = stringArray;
    }

    @Override
    public int getCount() {
        return mStringArray.length;
    }

    @Override
    public Object getItem(int position) {
        return mStringArray[position];
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its index in the array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated only when the spinner has no view to recycle. Reused views carry
        // their holder in the tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_spinner_sports, null);
            holder = new ViewHolder();
            holder.mTextView =  convertView.findViewById(R.id.tv_sports);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(mStringArray[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView mTextView;
    }
}
