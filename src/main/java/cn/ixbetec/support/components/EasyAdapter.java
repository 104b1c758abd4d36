/*
 * Builds a RecyclerView adapter from a holder factory, an optional binder and an optional tap
 * handler, all fixed when a Builder's into (or attachTo) creates the adapter and sets it on a
 * list. The adapter owns one item list that starts empty; callers fill it through getItems and
 * then notify. Every row uses the same kind of holder, since viewType is ignored.
 */
package cn.ixbetec.support.components;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter put together from three functions: how a row's holder is made, how an
 * item is shown in it, and what a tap on a row does.
 */
public class EasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ViewHolderCreator {
        RecyclerView.ViewHolder create(ViewGroup parent);
    }

    public interface ViewHolderBinder {
        void bind(Object item, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    private final List<Object> items = new ArrayList<>();
    /**
     * creator is required, because onCreateViewHolder calls it with no null check; binder and
     * clickListener may be null.
     */
    private final ViewHolderCreator creator;
    private final ViewHolderBinder binder;
    private final OnItemClickListener clickListener;

    /**
     * Private, so adapters come only from Builder.into.
     */
    private EasyAdapter(ViewHolderCreator creator, ViewHolderBinder binder, OnItemClickListener clickListener) {
        this.creator = creator;
        this.binder = binder;
        this.clickListener = clickListener;
    }

    /** The live list of items; change it, then notify. */
    public List<Object> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return creator.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (binder != null) {
            binder.bind(item, holder, position);
        }
        // The position is read at tap time rather than captured at this bind, so after inserts or
        // moves that have not rebound the row the right item is passed. NO_POSITION, while the row
        // is being removed or laid out, makes the tap do nothing.
        holder.itemView.setOnClickListener(clickListener == null ? null : v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(items.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each setter overwrites its slot and returns this for chaining; into may be called more than
     * once, and each call makes a new, empty adapter.
     */
    public static class Builder {
        private ViewHolderCreator creator;
        private ViewHolderBinder binder;
        private OnItemClickListener clickListener;

        public Builder viewHolderCreator(ViewHolderCreator creator) {
            this.creator = creator;
            return this;
        }

        public Builder viewHolderBinder(ViewHolderBinder binder) {
            this.binder = binder;
            return this;
        }

        public Builder onItemClick(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /** Builds the adapter and sets it on the list. */
        public EasyAdapter into(RecyclerView recyclerView) {
            EasyAdapter adapter = new EasyAdapter(creator, binder, clickListener);
            recyclerView.setAdapter(adapter);
            return adapter;
        }
    }

    /** The same builder under its setter names. */
    public static class EasyAdapterBuilder extends Builder {

        /**
         * Each setter forwards to the Builder method but returns EasyAdapterBuilder, which keeps a
         * chain of these names typed; attachTo is into.
         */
        public EasyAdapterBuilder setViewHolderCreator(ViewHolderCreator creator) {
            viewHolderCreator(creator);
            return this;
        }

        public EasyAdapterBuilder setViewHolderBinder(ViewHolderBinder binder) {
            viewHolderBinder(binder);
            return this;
        }

        public EasyAdapterBuilder setOnItemClickListener(OnItemClickListener clickListener) {
            onItemClick(clickListener);
            return this;
        }

        public EasyAdapter attachTo(RecyclerView recyclerView) {
            return into(recyclerView);
        }
    }
}
