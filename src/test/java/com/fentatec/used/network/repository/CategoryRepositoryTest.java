/*
 * Saves two category answers one after the other and checks that the second replaces the first in
 * every table: parents, child categories and tags. Each answer is parsed with Gson from JSON that
 * parent builds. The test listens on the Otto bus for CatDataSaveEvent while it saves, so each
 * save must post exactly one event. Last, it opens MainActivity's category tab and waits until the
 * new names show and the replaced one is gone.
 */
package com.fentatec.used.network.repository;

import com.activeandroid.query.Select;
import com.fentatec.used.App;
import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryListData;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.CatDataSaveEvent;
import com.fentatec.used.ui.MainActivity;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category list the app keeps: saved from the server's answer, read back by the category tab. */
@Config(application = App.class)
public class CategoryRepositoryTest extends AppTestBase {

    /**
     * Filled by onSaved from the bus. It only grows between register and unregister in the test.
     */
    private final List<CatDataSaveEvent> saved = new ArrayList<>();

    @Subscribe
    public void onSaved(CatDataSaveEvent event) {
        saved.add(event);
    }

    @Test
    public void aNewSaveReplacesTheCategoriesAndTheCategoryTabShowsThem() {
        BusProvider.register(this);
        // Two saves in a row: the first stores Clothes, and the second must drop it rather than
        // add to it.
        CategoryRepository.getInstance().saveCategories(answer("{'list':[" + parent(1, "Clothes") + "]}"));
        CategoryRepository.getInstance().saveCategories(answer("{'list':[" + parent(2, "Digital") + "," + parent(3, "Books") + "]}"));
        BusProvider.getInstance().unregister(this);

        // One event per save, so two.
        assertEquals(2, saved.size());
        List<CategoryParent> parents = CategoryRepository.loadCategories();
        assertEquals(Arrays.asList("Digital", "Books"), Arrays.asList(parents.get(0).name, parents.get(1).name));
        List<Category> children = new Select().from(Category.class).execute();
        // Child ids are the parent id with "1" appended: parent 2 gives "21" and parent 3 gives
        // "31". The "11" from the first save must be gone.
        assertEquals(Arrays.asList("21", "31"), Arrays.asList(children.get(0).id, children.get(1).id));
        List<CategoryTag> tags = new Select().from(CategoryTag.class).execute();
        assertEquals(Arrays.asList("21", "31"), Arrays.asList(tags.get(0).cid, tags.get(1).cid));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_classify).performClick();
        // The tab fills in on its own, so the test waits for the last name instead of checking at
        // once.
        waitFor(() -> screenText(main).contains("Books"));
        assertTrue(screenText(main).contains("Digital"));
        assertFalse(screenText(main).contains("Clothes"));
    }

    private static List<CategoryParent> answer(String json) {
        return new Gson().fromJson(json, CategoryListData.class).list;
    }

    /**
     * Builds one parent with one child and one tag, each id derived from id. For id 2 the child is
     * "21" with pid "2", and its tag is "25" named "Tag 2". Gson reads the single-quoted strings
     * because its fromJson(String) parses leniently.
     */
    private static String parent(int id, String name) {
        return "{'id':'" + id + "','pid':'0','name':'" + name + "','child':[{'id':'" + id + "1','pid':'" + id
                + "','name':'" + name + " child','tags':[{'tid':'" + id + "5','name':'Tag " + id + "'}]}]}";
    }
}
