// Local stand-in for DataTable (ir.androidexception.datatable), not the library itself: the table is shown as plain text.
package ir.androidexception.datatable.model;

import java.util.ArrayList;
import java.util.List;

public class DataTableHeader {

    private final List<String> items;
    private final List<Integer> weights;

    private DataTableHeader(List<String> items, List<Integer> weights) {
        this.items = items;
        this.weights = weights;
    }

    public List<String> getItems() {
        return items;
    }

    public List<Integer> getWeights() {
        return weights;
    }

    public static class Builder {

        private final List<String> items = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        public Builder item(String title, int weight) {
            items.add(title);
            weights.add(weight);
            return this;
        }

        public DataTableHeader build() {
            return new DataTableHeader(items, weights);
        }
    }
}
