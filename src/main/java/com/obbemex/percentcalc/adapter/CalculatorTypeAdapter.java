/*
 * Shows the calculator choices as a list of rows and turns a tap on a row into navigation. Each
 * CalculatorTypes item becomes either a card with icon, title and subtitle or a plain heading row,
 * depending on whether its icon is -1. A card remembers its item's mode when bound, and its click
 * handler reads that mode. Two modes open a store page through an ACTION_VIEW intent. Every other
 * mode is stored in the host activity, posted on the application bus as an OperationSelect, and
 * passed in a Bundle while the activity swaps in a new percentCalculator.
 */
package com.obbemex.percentcalc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbemex.percentcalc.MainCall;
import com.obbemex.percentcalc.MyApplication;
import com.obbemex.percentcalc.R;
import com.obbemex.percentcalc.object.CalculatorTypes;
import com.obbemex.percentcalc.object.OperationSelect;
import com.obbemex.percentcalc.percentCalculator;

import java.util.ArrayList;
import java.util.List;

public class CalculatorTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to the constructor replaces this empty one and is used directly, so changes
     * to it show up only after the adapter is notified.
     */
    private List<CalculatorTypes> calculatorTypesList = new ArrayList<>();
    /**
     * Must implement MainCall, because the click handler casts it for any mode other than 100 or
     * 101.
     */
    private Activity mActivity;

    public CalculatorTypeAdapter(Activity activity, List<CalculatorTypes> calculatorTypesList) {
        this.calculatorTypesList = calculatorTypesList;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type comes from getItemViewType, so icon -1 gives the heading layout and any
        // other icon gives the card layout.
        if (viewType == ViewType.CARD.type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_type_selection, parent, false);
            holder = new CalculatorTypeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_from,
                    parent, false);
            holder = new CalculatorTitleTypeViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder calculatorTypeViewHolder, int position) {

        // Heading rows have no views to fill, so only card rows are bound.
        if (getItemViewType(position) == ViewType.CARD.type) {
            final CalculatorTypes type = calculatorTypesList.get(position);
            CalculatorTypeViewHolder itemViewHolder = (CalculatorTypeViewHolder) calculatorTypeViewHolder;
            itemViewHolder.icon.setImageResource(type.getIcon());
            itemViewHolder.title.setText(type.getTitle());
            itemViewHolder.subtitle.setText(type.getSubtitle());
            // Stored on every bind because a recycled holder can show a different item, and
            // onClick reads whatever mode was bound last.
            itemViewHolder.setMode(type.getMode());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An icon of -1 marks an item as a heading rather than a real drawable, so a list such as
        // [card, card, -1 item, card] yields types 0, 0, 1, 0.
        return (calculatorTypesList.get(position).getIcon() == -1) ? ViewType.DESCRIPTIOM.type : ViewType.CARD.type;
    }

    @Override
    public int getItemCount() {
        return calculatorTypesList.size();
    }

    public enum ViewType {
        /**
         * The integer values are the view types that RecyclerView passes back to
         * onCreateViewHolder.
         */
        CARD(0), DESCRIPTIOM(1);

        int type;

        ViewType(int type) {
            this.type = type;
        }
    }
    public class CalculatorTitleTypeViewHolder  extends RecyclerView.ViewHolder{
        public CalculatorTitleTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CalculatorTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private TextView title, subtitle;
        private int mode;

        public CalculatorTypeViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            // The whole row is clickable, not only the icon or text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // modes 100 and 101 are promo entries that open the store page of another app
            if(mode == 100){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.obbemex.tipnsplit"));
                // If no installed app handles the market URI, resolveActivity returns null and the
                // tap does nothing; calling startActivity without a handler would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }

            }else if(mode == 101){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.obbemex.discountcalc"));
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
            }else {
                // The mode goes out through three routes: the activity's spinner state, a sticky
                // bus event, and the Bundle handed to ChangeView.
                Bundle bundle = new Bundle();
                bundle.putInt("intent_mode_type", mode);
                ((MainCall) mActivity).setCurrentMainSpinnerMode(mode);
                OperationSelect operationSelect = new OperationSelect();
                operationSelect.setMode(mode);
                MyApplication.getBus().postSticky(operationSelect);
                ((MainCall) mActivity).ChangeView(percentCalculator.newInstance(), bundle);
            }
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

    }
}
