/*
 * Holds one list row's title text and Bluetooth icon, looked up once in the constructor. bind
 * repaints both from a BleRssiDevice: a connected device gets a fixed text color and the connected
 * icon, and any other device takes its own color string.
 */
package amy.nfa.weilintong.Adapter;

import amy.nfa.weilintong.BleRssiDevice;
import amy.nfa.weilintong.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder{
    private TextView tvTitle;
    private ImageView bleImg;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tvTitle= itemView.findViewById(R.id.tv_BlenName);
        bleImg = itemView.findViewById(R.id.bleImg);
    }

    public void bind(BleRssiDevice data) {
        tvTitle.setText(data.getBleName());
        if (data.isConnected()) {
            tvTitle.setTextColor(Color.parseColor("#6eddd4"));
            bleImg.setImageResource(R.drawable.top_ble_ed);
        } else {
            // Color.parseColor throws IllegalArgumentException if the device's color string is not
            // a color it can parse. The icon check below is an exact, case-sensitive string
            // compare, so any other string selects top_ble1.
            tvTitle.setTextColor(Color.parseColor(data.getColor()));
            bleImg.setImageResource(data.getColor().equals("#FFFFFF")?R.drawable.top_ble:R.drawable.top_ble1);
        }

    }
}
