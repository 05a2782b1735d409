/*
 * Backs a pinned-section city list. Each row of the sorted SortModel list is drawn either as a
 * section tag or as a content row, and content rows of type 1 and 2 embed a grid fed by the
 * separately held location and hot-city lists. getItemViewType asks getSectionForPosition for the
 * row's leading sort character and getPositionForSection for where that section first appears, so
 * the first row of every section becomes the tag. Row clicks go to an optional
 * OnCityClickListener, and notifyDataSetChanged(List, List) swaps the two grid lists before
 * redrawing.
 */
package com.tordania.ui.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.pinnedsection.PinnedSectionListView;
import com.tordania.widget.pinnedsection.SortModel;

import java.util.List;

public class CityV2Adapter extends BaseAdapter<SortModel> implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Main rows, indexed by adapter position in every lookup below; the same list object is also
     * handed to the base adapter.
     */
    private List<SortModel> list;
    /**
     * Feeds the grid shown by content rows whose model type is 2; notifyDataSetChanged(List, List)
     * replaces it.
     */
    private List<SortModel> hosList;
    /**
     * Feeds the grid shown by content rows whose model type is 1; it is replaced together with
     * hosList.
     */
    private List<SortModel> locationList;

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; every click handler checks it before calling, so clicks are ignored until one
     * is set.
     */
    private OnCityClickListener listener;



    public CityV2Adapter(Context context, List<SortModel> list, List<SortModel> hosList, List<SortModel> locationList) {
        super(context, list);
        this.list = list;
        this.hosList = hosList;
        this.locationList = locationList;

    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Holder fields are filled only for the layout just inflated. A recycled view is taken
            // to carry the holder of its own kind, which holds because getViewTypeCount reports
            // both kinds, so the list reuses a view only for a row of the same type.
            switch (getItemViewType(i)) {
                case 0:
                    view = inflater.inflate(R.layout.v2_city_content_item, viewGroup, false);
                    holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                    holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.rel);
                    holder.relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rel2);
                    holder.gv = (CustomGridView) view.findViewById(R.id.gridView);
                    break;
                case 1: //isTag is true.
                    view = inflater.inflate(R.layout.v2_city_tag_item, viewGroup, false);
                    holder.tvTitle = (TextView) view.findViewById(R.id.tv_letter);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (getItemViewType(i) == 1) {
            // A leading '*' or '%' in the sort letters is dropped from the shown title, so "*X"
            // shows "X"; the sort letters must be non-empty or charAt(0) throws.
            if (list.get(i).getSortLetters().charAt(0) == '*' || list.get(i).getSortLetters().charAt(0) == '%') {
                holder.tvTitle.setText(list.get(i).getSortLetters().substring(1));
            } else {
                holder.tvTitle.setText(list.get(i).getSortLetters());
            }
        } else {
            // Content rows pick their layout from the model type: 0 shows the name row and hides
            // the grid, 1 shows the location grid, 2 the hot-city grid. Any other type leaves the
            // views as the recycled view had them.
            int type = list.get(i).getType();
            if (type == 0) {
                holder.relativeLayout.setVisibility(View.VISIBLE);
                holder.relativeLayout2.setVisibility(View.VISIBLE);
                holder.gv.setVisibility(View.GONE);
                // The same prefix stripping as the tag title, applied to the city name, which must
                // likewise be non-empty.
                if (list.get(i).getName().charAt(0) == '*' || list.get(i).getName().charAt(0) == '%') {
                    holder.tvName.setText(list.get(i).getName().substring(1));
                } else {
                    holder.tvName.setText(list.get(i).getName());
                }

                // The listener is set again on every bind, so a recycled view reports its current
                // position i rather than the one it was first built for.
                holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommonCityItemClickListener(i);
                        }
                    }
                });
            } else if (type == 1) {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.relativeLayout2.setVisibility(View.GONE);
                holder.gv.setVisibility(View.VISIBLE);
                // A new grid adapter is made on every bind of this row, so the grid shows whatever
                // list notifyDataSetChanged(List, List) last stored.
                CityV2GridAdapter adapter = new CityV2GridAdapter(context, locationList);
                holder.gv.setAdapter(adapter);
                holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            // Any cell of the location grid fires the same callback, with no
                            // position.
                            listener.onLocationCityItemClickListener();
                        }
                    }
                });
            } else if (type == 2) {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.relativeLayout2.setVisibility(View.GONE);
                holder.gv.setVisibility(View.VISIBLE);
                CityV2GridAdapter adapter = new CityV2GridAdapter(context, hosList);
                holder.gv.setAdapter(adapter);
                holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            // Passes the cell position inside the grid, not the row position in
                            // the main list.
                            listener.onHotCityItemClickListener(position);
                        }
                    }
                });
            }
        }
        return view;
    }

    /**
     * Only the two grid lists are swapped; the main list keeps the object given to the
     * constructor.
     */
    public void notifyDataSetChanged(List<SortModel> hosList, List<SortModel> locationList) {
        this.hosList = hosList;
        this.locationList = locationList;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvName;
        RelativeLayout relativeLayout;
        RelativeLayout relativeLayout2;
        CustomGridView gv;
        TextView tvTitle;
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects; sections are resolved only through the position methods
        // below.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int i) {
        // Linear scan for the first row whose upper-cased leading sort character equals the
        // section value. For section 'B' (66) it returns the first row starting with "b" or "B",
        // or -1 if no row does.
        for (int p = 0; p < getCount(); p++) {
            String sortStr = list.get(p).getSortLetters().substring(0, 1);
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == i) {
                return p;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2; //indicate there are 2 kinds of views.
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        // the first item of each section is shown as a tag view.
        return position == getPositionForSection(section) ? 1 : 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section index is the char value itself, so 'A' gives 65; unlike
        // getPositionForSection, it is not upper-cased here.
        return list.get(i).getSortLetters().charAt(0);
    }

    @Override
    public boolean isItemViewTypePinned(int i) {
        // Only view type 1, the section tag returned by getItemViewType, stays pinned while the
        // list scrolls.
        return i == 1;
    }

    /**
     * A click listener of city item view.
     */
    public interface OnCityClickListener {
        /**
         * Called when a hot city item is clicked.
         *
         * @param position item index.
         */
        void onHotCityItemClickListener(int position);

        /**
         * Called when a common city item is clicked.
         *
         * @param position item index.
         */
        void onCommonCityItemClickListener(int position);

        /**
         * Called when a location city item is clicked.
         */
        void onLocationCityItemClickListener();
    }
}
