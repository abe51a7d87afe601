/*
 * Renders each LandaZoConnect entry as one inflated Button, with the entry's icon at the start
 * edge and its title string as text. A click on a button goes to a ConnectClickListener built from
 * this adapter and the bound item. onCreateViewHolder builds the holder around a binding whose
 * root is the button itself, and onBindViewHolder relies on every holder being that type.
 */
package landaZo.core.presentation.flow.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R
import landaZo.core.domain.model.LandaZoConnect
import unnamed.ConnectClickListener
import unnamed.ItemLoginButtonBinding

/**
 * Shows one button per LandaZoConnect entry. Assigning items does not notify the adapter, so a
 * refresh has to be triggered separately.
 */
internal class ConnectButtonAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: ClickListener? = null

    var items: List<LandaZoConnect> = mutableListOf()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The cast holds only because onCreateViewHolder always returns a ConnectButtonHolder; any
        // other holder type would throw ClassCastException here.
        holder as ConnectButtonHolder

        holder.binding.button.apply {
            // The three zeros leave the top, end and bottom without a drawable, so only the start
            // edge shows the icon.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            text = resources.getString(item.titleRes)
            setOnClickListener(ConnectClickListener(this@ConnectButtonAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.landazo_core_item_login_button, parent, false)
            ?: throw NullPointerException("rootView")
        val button = view as Button
        val binding = ItemLoginButtonBinding(button, button)
        return ConnectButtonHolder(binding)
    }

    inner class ConnectButtonHolder(val binding: ItemLoginButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ClickListener {
        fun onItemClick(connect: LandaZoConnect)
    }
}
