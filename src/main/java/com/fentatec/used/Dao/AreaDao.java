/*
 * Keeps a local table of administrative areas and answers lookups on it through ActiveAndroid.
 * replaceAll swaps the whole table for a server list inside one transaction. The find methods
 * build where clauses from decoded fragments plus a name or a value derived from an area's adcode
 * by integer division. groupByRegion then sorts the rows returned by findCities into ordered
 * letter groups for display. All state lives in the database; the class holds only static methods
 * and the key array that groupByRegion and assignByNamePrefix both depend on.
 */
package com.fentatec.used.Dao;

import android.support.annotation.NonNull;

import com.encoded.strings.support.codec.StringDecoder;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.fentatec.used.Dao.model.Area;
import com.fentatec.used.network.model.AreaData;
import com.fentatec.used.support.utils.PinyinHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaDao {
    /**
     * A null or empty list returns at once and leaves the existing rows in place. Otherwise every
     * row is deleted and the converted list is saved within one transaction. If any save throws,
     * endTransaction runs without the success mark, so the delete is rolled back and the old rows
     * remain.
     */
    public static void replaceAll(AreaData areaData) {
        if (areaData != null && areaData.area != null && areaData.area.size() != 0) {
            ActiveAndroid.beginTransaction();
            try {
                new Delete().from(Area.class).execute();
                for (Area i : toAreas(areaData.area)) {
                    i.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * The caller's text is appended directly to a decoded clause, so it must already be in the
     * form that clause expects.
     */
    public static List<Area> findByPrefix(@NonNull String prefix) {
        return new Select()
                .from(Area.class)
                .where(StringDecoder.decode("") + prefix)
                .execute();
    }

    public static List<Area> findProvinces() {

        return queryWhere(StringDecoder.decode(""));
    }

    /**
     * Counts every row without loading any of them.
     */
    public static int countAll() {
        return new Select()
                .from(Area.class)
                .count();
    }

    public static List<Area> findCities() {
        return queryWhere(StringDecoder.decode(""));
    }

    /**
     * Returns the first match, or null when nothing matches.
     */
    public static Area findByName(String name) {
        List<Area> areas = queryWhere(StringDecoder.decode("") + name + StringDecoder.decode(""));
        return areas != null && areas.size() > 0 ? areas.get(0) : null;
    }

    public static Area findCityOf(@NonNull Area area) {
        // Integer division drops the last two digits: adcode 110105 gives 110100, the value the
        // city lookup uses.
        int cityAdCode = area.adcode / 100 * 100;
        List<Area> areas = queryWhere(StringDecoder.decode("") + cityAdCode);
        return areas != null && areas.size() > 0 ? areas.get(0) : null;
    }

    public static List<Area> findProvinceOf(@NonNull Area area) {
        // Keeps only the first two digits: 110105 gives 11, which is wrapped between two decoded
        // fragments to form the clause.
        int provinceAdcode = area.adcode / 10000;
        return queryWhere(StringDecoder.decode("") + provinceAdcode + StringDecoder.decode(""));
    }

    public static List<Area> findDistrictsOf(@NonNull Area area) {
        // Drops the last two digits: 110105 gives 1101, which is used as the value inside the
        // clause.
        int provinceAdcode = area.adcode / 100;
        return queryWhere(StringDecoder.decode("") + provinceAdcode + StringDecoder.decode(""));
    }

    /**
     * Shared by all the finders; the clause string is passed to the query exactly as given.
     */
    private static List<Area> queryWhere(String where) {
        return new Select()
                .from(Area.class)
                .where(where)
                .execute();
    }

    /**
     * 按城市拼音首字母分组
     */
    public static List<AreaGroup> groupByRegion() {
        // Groups are created first, in groupKeys order, and registered both in the result list and
        // in the map. The result therefore keeps that order, and filling a group through the map
        // also fills its list entry. A group that gets no cities still appears, with an empty
        // list.
        List<AreaGroup> result = new ArrayList<>();

        Map<String, AreaGroup> groupedMap = newGroupMap();
        for (String key : groupKeys) {
            AreaGroup areaGroup = new AreaGroup(key);
            groupedMap.put(key, areaGroup);
            result.add(areaGroup);
        }

        List<Area> areas = findCities();
        if (areas != null) {

            // Each city goes to exactly one group: a name-prefix rule wins first, and otherwise
            // its alternate initial letter picks the group.
            for (Area area : areas) {
                if (assignByNamePrefix(groupedMap, area)) {
                    continue;
                }

                String pinyin = PinyinHelper.getInstance().getAlternateInitialLetter(area.name);
                // A name whose letter equals this decoded value is only logged; it still goes on
                // to the lookup below.
                if (pinyin.equals(StringDecoder.decode(""))) {
                    Logger.e(area.name);
                }

                // A letter with no matching key falls back to one fixed group. That group's key
                // must be in groupKeys, or get returns null and the add throws.
                if (groupedMap.get(pinyin) == null) {
                    Logger.e(area.name + "   " + pinyin);
                    groupedMap.get(StringDecoder.decode("")).areas.add(area);
                } else {
                    groupedMap.get(pinyin).areas.add(area);
                }
            }
        }
        return result;
    }


    /**
     * Display order of the groups. Every key that assignByNamePrefix or the fallback in
     * groupByRegion looks up must appear here.
     */
    public static final String[] groupKeys = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    /**
     * Returns true once the area has been put in a group chosen by how its name starts, so the
     * caller skips the pinyin lookup. The first matching prefix in the chain wins. False means no
     * rule applied and nothing was added.
     */
    private static boolean assignByNamePrefix(Map<String, AreaGroup> groupedMap, Area area) {
        boolean addFlag = true;
        if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else if (area.name.startsWith(StringDecoder.decode(""))) {
            groupedMap.get(StringDecoder.decode("")).areas.add(area);
        } else {
            addFlag = false;
        }
        return addFlag;
    }

    private static Map<String, AreaGroup> newGroupMap() {
        return new HashMap<>();
    }


    /**
     * One display section: a key plus the areas filed under it. The one-argument constructor
     * starts an empty list; the two-argument one keeps the caller's list itself.
     */
    public static class AreaGroup {
        public String key;
        public List<Area> areas;

        public AreaGroup(String key) {
            this.key = key;
            this.areas = new ArrayList<>();
        }

        public AreaGroup(String key, List<Area> areas) {
            this.key = key;
            this.areas = areas;
        }
    }

    /**
     * Converts in input order; an empty list gives an empty result.
     */
    private static List<Area> toAreas(List<AreaData.AreaBean> areaBeans) {
        List<Area> areas = new ArrayList<>();
        for (AreaData.AreaBean i : areaBeans) {
            areas.add(toArea(i));
        }
        return areas;
    }

    private static Area toArea(AreaData.AreaBean i) {
        // The bean's id goes into mid, leaving the model's own row id alone.
        return new Area(i.id, i.name, i.adcode, i.citycode);
    }
}
