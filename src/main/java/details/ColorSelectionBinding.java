package details;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;

/**
 * The views of a colour section of the colour selection dialog (layout color_selection_dialog_layout): the
 * section's title and its list of colours.
 */
public class ColorSelectionBinding {

    public final AppCompatTextView colorText;
    public final RecyclerView colorList;

    /**
     * A field is null when the view has no child with that id; nothing checks for this.
     */
    public ColorSelectionBinding(View view) {
        colorText = view.findViewById(R.id.color_text);
        colorList = view.findViewById(R.id.color_list);
    }
}
