/*
 * Shows a list of news items in a RecyclerView, one row per item, with title and time text and an
 * image picked by the row's position. The adapter keeps its own list, filled in the constructor
 * and grown by addData, and binds rows from it by index. NewsHolder catches clicks on each row's
 * root view and passes them to the OnItemClickListener with the row's adapter position, which
 * indexes the same list.
 */
package com.seltevio.sport.bet365.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevio.sport.bet365.Bean.SportNewBean;
import com.seltevio.sport.bet365.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    /**
     * The adapter's own list: the constructor and addData copy elements into it, so later changes
     * to a list the caller passed in are not seen here.
     */
    List<SportNewBean> lists=new ArrayList<>();
    OnItemClickListener mOnItemClickListener;
    public NewsAdapter(Context context,List<SportNewBean> data){
        mcontext=context;
        lists.addAll(data);
    }
    /**
     * Appends to the end and redraws every row with notifyDataSetChanged, so rows already shown
     * are rebound as well as the new ones.
     */
    public void addData(List<SportNewBean> mdata){
        lists.addAll(mdata);
        notifyDataSetChanged();
    }
    public void cleanData(){
        lists.clear();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params come from it. The listener is handed to the holder
        // here, at creation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news,parent,false);
        return new NewsHolder(view,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is a NewsHolder because onCreateViewHolder ignores viewType.
        NewsHolder newsHolder=(NewsHolder)holder;
        SportNewBean bean=lists.get(position);
        // An empty title or time clears that text view, so a recycled row shows none of an
        // earlier item's text.
        if(!TextUtils.isEmpty(bean.getTitle())){
            newsHolder.title.setText(bean.getTitle());
        }else{
            newsHolder.title.setText("");
        }
        if(!TextUtils.isEmpty(bean.getTime())){
            newsHolder.time.setText(bean.getTime());
        }else{
            newsHolder.time.setText("");
        }
        // The image depends on position, not on the item. Only positions 0 to 9 get one. From 10
        // on, the image is cleared so a recycled holder shows none of an earlier item's.
        switch (position){
            case 0:
                newsHolder.image.setImageResource(R.drawable.new1);
                break;
            case 1:
                newsHolder.image.setImageResource(R.drawable.new2);
                break;
            case 2:
                newsHolder.image.setImageResource(R.drawable.new3);
                break;
            case 3:
                newsHolder.image.setImageResource(R.drawable.new4);
                break;
            case 4:
                newsHolder.image.setImageResource(R.drawable.new5);
                break;
            case 5:
                newsHolder.image.setImageResource(R.drawable.new6);
                break;
            case 6:
                newsHolder.image.setImageResource(R.drawable.new7);
                break;
            case 7:
                newsHolder.image.setImageResource(R.drawable.new8);
                break;
            case 8:
                newsHolder.image.setImageResource(R.drawable.new9);
                break;
            case 9:
                newsHolder.image.setImageResource(R.drawable.new10);
                break;
            default:
                newsHolder.image.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    /**
     * Holds the three views of one row, looked up once per holder so binding does not search the
     * layout again.
     */
    static class NewsHolder extends RecyclerView.ViewHolder{
        TextView title,time;
        ImageView image;
        public NewsHolder(View itemView,final OnItemClickListener onClickListener) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            time=itemView.findViewById(R.id.time);
            image=itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The adapter position is NO_POSITION while the row is being removed or
                        // after a data change that layout has not yet applied, so such clicks are
                        // dropped instead of giving a bad index.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION)
                            onClickListener.onItemClicked(v, position);
                    }
                }
            });
        }
    }
    /**
     * Takes effect only for holders created after this call, since each holder keeps the listener
     * it was given in onCreateViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }
}
