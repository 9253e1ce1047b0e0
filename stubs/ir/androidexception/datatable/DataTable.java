// Local stand-in for DataTable (ir.androidexception.datatable), not the library itself: the table is shown as plain text.
package ir.androidexception.datatable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of text lines: the header, then one line per row, the cells sized by the header
 * weights. The lines are built by inflate.
 */
public class DataTable extends LinearLayout {

    private DataTableHeader header;
    private ArrayList<DataTableRow> rows = new ArrayList<>();

    public DataTable(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DataTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeader(DataTableHeader header) {
        this.header = header;
    }

    public DataTableHeader getHeader() {
        return header;
    }

    public void setRows(ArrayList<DataTableRow> rows) {
        this.rows = rows;
    }

    public ArrayList<DataTableRow> getRows() {
        return rows;
    }

    public void inflate(Context context) {
        removeAllViews();
        addView(line(context, header.getItems(), true));
        for (DataTableRow row : rows) {
            addView(line(context, row.getValues(), false));
        }
    }

    private LinearLayout line(Context context, List<String> cells, boolean bold) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(context);
            cell.setText(cells.get(i));
            cell.setPadding(8, 8, 8, 8);
            if (bold) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            int weight = i < header.getWeights().size() ? header.getWeights().get(i) : 1;
            line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        }
        return line;
    }
}
