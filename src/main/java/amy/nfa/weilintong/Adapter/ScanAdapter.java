/*
 * Binds a list of BleRssiDevice entries to item_scan rows and turns a row tap into a position
 * callback. The adapter keeps the list it is given, not a copy, so the owner changes that list and
 * then notifies the adapter.
 */
package amy.nfa.weilintong.Adapter;

import amy.nfa.weilintong.BleRssiDevice;
import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the scan list that ConnectActivity fills; a tap reports the entry's position.
 */
public class ScanAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<BleRssiDevice> devices;
    private OnItemClickListener onItemClickListener;

    public ScanAdapter(List<BleRssiDevice> devices) {
        this.devices = devices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        // The click listener is attached once, when the holder is created. Holders are reused for
        // other rows, so the position is looked up at click time rather than captured here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION comes back while the row is being removed or a layout is pending, so
                // such a tap is dropped. A null listener drops every tap, and a listener set later
                // is still picked up.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.bind(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
