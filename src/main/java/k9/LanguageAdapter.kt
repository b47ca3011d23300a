/*
 * Shows the offered languages as rows of flag and name and marks the row whose code matches the
 * selected code through the item view's selected state. A tap selects that row, rebinds every row
 * and then passes the language to onSelect.
 */
package k9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kunkun.passcode.R

/** Rows of flag and name; the selected row is marked. */
class LanguageAdapter(private val onSelect: (Language) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var languages: List<Language> = emptyList()
    private var selectedCode = ""

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.ivFlag)
        val name: TextView = view.findViewById(R.id.tvLanguage)
    }

    fun submitLanguages(list: List<Language>) {
        languages = list
        // Every row is rebound because the whole list may have changed.
        notifyDataSetChanged()
    }

    fun setSelectedLanguage(code: String) {
        selectedCode = code
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = languages[position]
        holder.flag.setImageResource(language.flag)
        holder.name.text = language.name
        // This is set on every bind, so a recycled row never keeps an old mark.
        holder.itemView.isSelected = language.code == selectedCode
        holder.itemView.setOnClickListener {
            // Selection is updated before onSelect, so the mark is already moved when the callback
            // runs.
            setSelectedLanguage(language.code)
            onSelect(language)
        }
    }
}
