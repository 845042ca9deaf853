/*
 * Shows album videos as thumbnails from a list of path or URL strings. Tapping a thumbnail calls
 * MyApplication.setFromWatermark(true), navigates to the save-video screen with the string and a
 * FROM_ALBUM origin, then logs an Amplitude album click. The list is held by reference, and no
 * method here notifies the adapter of changes.
 */
package com.norsalor.videomaker.presentation.adapters

import android.os.Bundle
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

class AlbumAdapter(private val arrayList: ArrayList<String>, fAct: FragmentActivity) : RecyclerView.Adapter<AlbumAdapter.MyViewHolder>() {
    /**
     * navigate() below casts this to MainActivity, so any other FragmentActivity throws
     * ClassCastException on the first tap.
     */
    private val activity: FragmentActivity = fAct

    override fun getItemCount(): Int { return arrayList.size }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, i: Int) {
        // item_album must contain c_myImage, otherwise the !! throws NullPointerException. bg_card
        // shows while Glide loads the string.
        Glide.with(myViewHolder.itemView.context).load(arrayList[i]).placeholder(R.drawable.bg_card).into(myViewHolder.myImage!!)
        myViewHolder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("VIDEO_URL", arrayList[i])
            bundle.putString("FROM_WHERE_KEY", "FROM_ALBUM")
            MyApplication.setFromWatermark(true)
            (activity as MainActivity).navController.navigate(R.id.action_albumFragment_to_saveVideoFragment, bundle)

            // Runs after navigate(), so if navigate() throws, for example when the action is not
            // reachable from the current destination, no click event is logged.
            AmplitudeLogger.logEvent(AmplitudeEvents.ALBUM_CLICK)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder { return MyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_album, viewGroup, false)) }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val myImage: ImageView? = view.findViewById(R.id.c_myImage)
    }
}
