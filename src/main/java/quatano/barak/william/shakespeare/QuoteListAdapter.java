/*
 * Pairs a quote's text with its position; loadQuotes numbers the items from 1 upward in list
 * order.
 */
package quatano.barak.william.shakespeare;

/**
 * Holds the quote items that CommonUtilites.loadQuotes builds.
 */
public class QuoteListAdapter {
    public static class Item {
        public final String text;
        public final int number;

        public Item(String text, int number) {
            this.text = text;
            this.number = number;
        }
    }
}
