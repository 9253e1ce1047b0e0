/*
 * Drives the FAQ screens in Robolectric against a server that is started before each test and
 * stopped after it. openFaqs launches the category screen and waits for its two tabs. questions
 * waits until one tab's page holds an exact number of question rows. openAnswer clicks a row,
 * checks which screen the click started and launches that screen. Both tests use these helpers in
 * this order: tabs first, then a page's list, then an answer.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.FAQsActivity;
import evrano.cloudapp.net.cpsservices.Activity.FAQsAnswerActivity;
import evrano.cloudapp.net.cpsservices.Activity.ShowImageActivity;
import evrano.cloudapp.net.cpsservices.Adapter.FAQsSubCategoryFragmentAdapter;

/** FAQs (A9): category tabs, questions under sub-category headers, the answer and its images. */
@RunWith(RobolectricTestRunner.class)
public class FaqsTest {

    /**
     * A new server is assigned in setUp and stopped in tearDown for every test.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void questionsUnderHeadersThenAnswerWithImages() throws Exception {
        FAQsActivity faqs = openFaqs();
        // Tab 0 holds three questions under two sub-category headers.
        RecyclerView list = questions(faqs, 0, 3);
        // A row shows a header when the section decoration leaves room above it.
        FAQsSubCategoryFragmentAdapter adapter = (FAQsSubCategoryFragmentAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Row 0 and row 2 start sections, so they get top space for a header. Row 1 shares row
            // 0's section and gets none, which gives the five-line list asserted below.
            if (list.getLayoutManager().getTopDecorationHeight(row) > 0) {
                // The header text comes from getSectionHeader for the row's position.
                shown.add("# " + adapter.getSectionHeader(i));
            }
            shown.add(((TextView) row).getText().toString());
        }
        assertEquals(Arrays.asList("# Stents", "Which stent sizes are available?", "How should stents be stored?",
                "# Balloon catheters", "Can a balloon catheter be reused?"), shown);

        // Row 0 is the first stent question, and its answer has two reference images.
        FAQsAnswerActivity answer = openAnswer(faqs, list, 0);
        TextView text = answer.findViewById(R.id.faqsanswer_txt_answer_value);
        RecyclerView images = answer.findViewById(R.id.faqs_answer_reference_images_recyclerview);
        // openAnswer waits only for the answer text, so the image list is awaited separately.
        assertTrue(AppHost.waitFor(() -> images.getAdapter().getItemCount() == 2));
        assertEquals("Which stent sizes are available?", ((TextView) answer.findViewById(R.id.faqs_answer_txt_question_value)).getText().toString());
        assertTrue(text.getText().toString().startsWith("Stents come in diameters"));
        assertEquals(View.GONE, answer.findViewById(R.id.txt_no_reference_image_found).getVisibility());

        // Idling binds the image rows first, because findViewHolderForAdapterPosition returns null
        // for a row that has not been laid out.
        AppHost.idle();
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent show = AppHost.nextStarted(answer);
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        // The clicked image's path travels as the FilePath extra.
        assertEquals("https://crm.example//images/faq/stent-pack-label.png", show.getStringExtra("FilePath"));
        // Launching the started intent shows the image view.
        assertEquals(View.VISIBLE, AppHost.launch(show).findViewById(R.id.show_img).getVisibility());
    }

    @Test
    public void emptyListsShowTheirNotes() throws Exception {
        FAQsActivity faqs = openFaqs();
        RecyclerView list = questions(faqs, 0, 3);

        // An answer without reference images says so.
        FAQsAnswerActivity answer = openAnswer(faqs, list, 1);
        // The note becomes visible only after the answer's image reply arrives, so the test waits
        // for it.
        assertTrue(AppHost.waitFor(() -> answer.findViewById(R.id.txt_no_reference_image_found).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) answer.findViewById(R.id.faqs_answer_reference_images_recyclerview)).getAdapter().getItemCount());

        // A category without questions: the reply reaches the tab just selected, which says so.
        ((TabLayout) faqs.findViewById(R.id.FAQsTabs)).getTabAt(1).select();
        // Tab 1 has just been selected, so its page is looked up by position 1.
        View page = page(faqs, 1);
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.txt_no_question).getVisibility() == View.VISIBLE));
        // With no questions, the list is hidden rather than shown empty.
        assertEquals(View.GONE, page.findViewById(R.id.faqs_subcategory_recyclerview).getVisibility());
    }

    /** Starts the FAQs as the login screen's FAQs link and the drawer's FAQs item do. */
    private static FAQsActivity openFaqs() throws Exception {
        // The screen is launched with a plain intent and no extras.
        FAQsActivity faqs = AppHost.launch(FAQsActivity.class, new Intent(RuntimeEnvironment.getApplication(), FAQsActivity.class));
        TabLayout tabs = faqs.findViewById(R.id.FAQsTabs);
        // Company 47's categories only.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 2));
        // Tabs keep the served order, and the tests pick pages by these indexes.
        assertEquals("Products", tabs.getTabAt(0).getText().toString());
        assertEquals("Service", tabs.getTabAt(1).getText().toString());
        return faqs;
    }

    private static View page(FAQsActivity faqs, int tab) {
        // A FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus ":"
        // plus the position, so this finds the page for a tab index.
        return faqs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.FAQsViewpager + ":" + tab).getView();
    }

    private static RecyclerView questions(FAQsActivity faqs, int tab, int count) throws Exception {
        RecyclerView list = page(faqs, tab).findViewById(R.id.faqs_subcategory_recyclerview);
        // The adapter is checked for null before its count is read. The count must match exactly,
        // so a list that is only partly filled keeps the wait going.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        // Idling lets view holders exist for every row before callers look them up.
        AppHost.idle();
        return list;
    }

    private static FAQsAnswerActivity openAnswer(FAQsActivity faqs, RecyclerView list, int row) throws Exception {
        // The click starts the answer screen as an intent, and nextStarted hands that intent back
        // so it can be launched.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = AppHost.nextStarted(faqs);
        assertEquals(FAQsAnswerActivity.class.getName(), next.getComponent().getClassName());
        FAQsAnswerActivity answer = (FAQsAnswerActivity) AppHost.launch(next);
        TextView text = answer.findViewById(R.id.faqsanswer_txt_answer_value);
        // The helper returns only once the answer text has arrived, so callers can read it
        // straight away.
        assertTrue(AppHost.waitFor(() -> text.getText().length() > 0));
        return answer;
    }
}
