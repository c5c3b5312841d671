/*
 * Lists one element's fields, each with name, value and type icon, and opens a matching app when a
 * row is tapped. The constructor keeps only fields with a non-empty value, so every position
 * refers to that filtered list. Binding reads a row from it, and the click listener, holding the
 * same position, reads that row again to build a dial, message, mail or map intent. The context
 * supplies both the icon tint and the activity start.
 */
package com.garlenor.threeclicks.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.ListElementFieldParcelable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LiveSearchElementAdapter extends RecyclerView.Adapter<LiveSearchElementAdapter.ViewHolder> {

    /**
     * Filled once in the constructor and never changed afterwards, so positions stay valid for the
     * adapter's lifetime.
     */
    private List<ListElementFieldParcelable> mData = new ArrayList<>();
    private Context mContext;

    public LiveSearchElementAdapter(List<Parcelable> data, Context context) {
        // Each element must be a ListElementFieldParcelable or the cast throws; for example, three
        // fields with values "a", "" and null leave one row.
        for(Parcelable field : data) {
            ListElementFieldParcelable listElementField = (ListElementFieldParcelable) field;
            if(listElementField.getValue() != null && !"".equals(listElementField.getValue())) {
                mData.add(listElementField);
            }
        }
        mContext = context;
    }

    @Override
    public LiveSearchElementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_search_element_row, parent, false);

        return new LiveSearchElementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveSearchElementAdapter.ViewHolder holder, int position) {
        ListElementFieldParcelable listElementField = mData.get(position);

        holder.mFieldName.setText(listElementField.getName());
        holder.mFieldValue.setText(listElementField.getValue());

        // 1 = mail, 2 = phone, 3 = sms, 4 = location, 0 = other
        int type = listElementField.getType();
        // A reused row may come from a type-0 field, whose icon was hidden.
        holder.mFieldIcon.setVisibility(View.VISIBLE);
        // A type matching none of the five constants keeps the icon visible with whatever image
        // the row last showed or the layout default.
        if(Consts.LiveSearchElementFieldTypes.PHONE == type) {
            holder.mFieldIcon.setImageResource(R.drawable.ic_contact_phone);
        } else if(Consts.LiveSearchElementFieldTypes.ADDRESS == type) {
            holder.mFieldIcon.setImageResource(R.drawable.ic_navigation);
        } else if(Consts.LiveSearchElementFieldTypes.EMAIL == type) {
            holder.mFieldIcon.setImageResource(R.drawable.ic_contact_mail);
        } else if(Consts.LiveSearchElementFieldTypes.SMS == type) {
            holder.mFieldIcon.setImageResource(R.drawable.ic_sms);
        } else if(Consts.LiveSearchElementFieldTypes.OTHER == type) {
            holder.mFieldIcon.setVisibility(View.GONE);
        }

        // The tint is set on every bind, so recycled rows look alike whatever their previous type.
        int color = ContextCompat.getColor(mContext, R.color.three_clicks_theme_color);
        holder.mFieldIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // A fresh listener per bind carries this position, so a reused row never keeps an old
        // index.
        holder.itemView.setOnClickListener(new LiveSearchElementFieldClickListener(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mFieldName;
        public TextView mFieldValue;
        public ImageView mFieldIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            mFieldName = (TextView) itemView.findViewById(R.id.field_name);
            mFieldValue = (TextView) itemView.findViewById(R.id.field_value);
            mFieldIcon = (ImageView) itemView.findViewById(R.id.field_icon);
        }
    }

    /**
     * Reads the position captured at bind time rather than the holder's current one; this is valid
     * because mData never changes.
     */
    private class LiveSearchElementFieldClickListener implements View.OnClickListener {
        private int mPosition;

        public LiveSearchElementFieldClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            int type = mData.get(mPosition).getType();
            String value = mData.get(mPosition).getValue();

            // Stays null for a type matching no branch, and startActivity is then called with
            // null; any exception is caught below.
            Intent intent = null;
            // The value is appended to a URI scheme; for example, type 2 with value 123 gives
            // tel:123. Only the location is encoded.
            if(Consts.LiveSearchElementFieldTypes.PHONE == type) {
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + value));
            } else if(Consts.LiveSearchElementFieldTypes.SMS == type) {
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("sms:" + value));
            } else if(Consts.LiveSearchElementFieldTypes.EMAIL == type) {
                // The address goes in EXTRA_EMAIL, which takes a String array, while the mailto
                // URI stays bare.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ value });
            } else if(Consts.LiveSearchElementFieldTypes.ADDRESS == type) {
                intent = new Intent(Intent.ACTION_VIEW);
                // The 0,0 coordinates are ignored in favour of the q search, so the map app looks
                // up the value as a place. The value is encoded, so a # or & stays in it.
                intent.setData(Uri.parse("geo:0,0?q=" + Uri.encode(value)));
            }

            // A failure such as no app handling the intent is only logged, so the tap then does
            // nothing visible.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e, "Cannot start intent");
            }
        }
    }
}
