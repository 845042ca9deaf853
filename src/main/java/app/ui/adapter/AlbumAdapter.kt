/*
 * Shows each string in the list as a thumbnail that Glide loads, with a card drawable as the
 * placeholder while it loads. Tapping any row sets a flag on the application object, sends the
 * main activity's navigation controller to the album screen and logs an analytics event. The tap
 * handler does not use the row's position or string, so every row leads to the same screen.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.bumptech.glide.Glide

class AlbumAdapter(private val items: ArrayList<String>, private val activity: FragmentActivity) :
    RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable lookup, but binding uses it with a non-null assertion, so the item layout must
         * contain this view.
         */
        val thumbnail: ImageView? = view.findViewById(R.id.prevImage)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_album, parent, false)
        return AlbumViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(items[position])
            .placeholder(R.drawable.bg_card)
            .into(holder.thumbnail!!)
        holder.itemView.setOnClickListener {
            // The flag is set before the navigate call, so it already holds when navigation runs.
            MyApplication.albumFromMain = true
            (activity as MainActivity).navController.navigate(R.id.albumFragment)
            AmplitudeLogger.logEvent(AmplitudeEvents.MAIN_ALBUM)
        }
    }
}
