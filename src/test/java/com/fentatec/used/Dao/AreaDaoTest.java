/*
 * Checks that AreaDao.replaceAll swaps the whole area table for a new list and that an empty or a
 * null list leaves the existing rows in place; the test expects the table to start empty.
 */
package com.fentatec.used.Dao;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.network.model.AreaData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The area table AreaRepository fills once (it fetches only while countAll is 0). */
public class AreaDaoTest extends AppTestBase {

    @Test
    public void replaceAllReplacesTheTableAndAnEmptyAnswerKeepsIt() {
        assertEquals(0, AreaDao.countAll());
        AreaDao.replaceAll(areas(new AreaData.AreaBean("1", "Beijing", 110100, "010"),
                new AreaData.AreaBean("2", "Shanghai", 310100, "021")));
        // After a two-row load and then a one-row load the count is 1, so the second load replaced
        // the rows rather than adding to them.
        AreaDao.replaceAll(areas(new AreaData.AreaBean("3", "Chengdu", 510100, "028")));
        assertEquals(1, AreaDao.countAll());

        // Neither an empty list nor null clears the one row left by the load above.
        AreaDao.replaceAll(areas());
        AreaDao.replaceAll(null);
        assertEquals(1, AreaDao.countAll());
    }

    private static AreaData areas(AreaData.AreaBean... beans) {
        AreaData data = new AreaData();
        data.area = beans.length == 0 ? Collections.<AreaData.AreaBean>emptyList() : Arrays.asList(beans);
        return data;
    }
}
