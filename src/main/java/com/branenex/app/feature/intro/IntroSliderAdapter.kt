/*
 * Binds a fixed list of Intro pages to RecyclerView items, inflating one item_intro view per page,
 * for use as the ViewPager's adapter. Each bound item's skip view calls skipListener, which the
 * owner assigns; the default does nothing.
 */
package com.branenex.app.feature.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branenex.app.R
import com.branenex.app.common.model.Intro

internal class IntroSliderAdapter(
    private val intros: List<Intro>
) : RecyclerView.Adapter<IntroSliderAdapter.SlideViewHolder>() {

    var skipListener: () -> Unit = {}

    override fun getItemCount(): Int = intros.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_intro, parent, false)
        return SlideViewHolder(view)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        // The position indexes intros directly and stays in range because getItemCount returns
        // intros.size.
        with(intros[position]) {
            holder.titleView.text = title
            holder.descView.text = desc
            holder.imageView.setImageResource(image)
        }
        // The lambda reads skipListener when clicked, not when bound, so a listener assigned after
        // binding still takes effect. Rebinding a recycled holder replaces its earlier click
        // listener.
        holder.skipView.setOnClickListener { skipListener() }
    }

    inner class SlideViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.slideTitle)
        val descView: TextView = view.findViewById(R.id.slideDesc)
        val imageView: ImageView = view.findViewById(R.id.slideImage)
        val skipView: TextView = view.findViewById(R.id.tvSkipIntro)
    }
}
