/*
 * Saves four events through DataSupport into SQLite, then reads them back with findAll. It checks
 * that the rows return in the order they were saved with every field intact, and that sorting the
 * list puts them in calendar order.
 */
package com.fennobex.matter.pro.android.db;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Builds one event and inserts it as a new row, which gets the next autoincrement id, so the
     * order of the calls fixes the order findAll returns.
     */
    private static void save(String title, int year, int month, int day) {
        Events event = new Events();
        event.setEventsname(title);
        event.setYear(year);
        event.setMonth(month);
        event.setDay(day);
        event.save();
    }

    @Test
    public void savedEventsComeBackWholeAndSortByDate() {
        // The apostrophe and double quotes check that text survives the round trip unchanged,
        // since insert binds values as parameters rather than splicing them into SQL.
        save("Tom's \"big\" day", 2027, 3, 1);
        save("New year", 2027, 1, 20);
        save("Last year", 2026, 12, 31);
        save("End of February", 2027, 2, 28);
        // findAll orders rows by id, so the first event saved is expected at index 0.
        List<Events> events = DataSupport.findAll(Events.class);
        assertEquals(4, events.size());
        Events first = events.get(0);
        assertEquals("Tom's \"big\" day", first.getEventsname());
        assertEquals(2027, first.getYear());
        assertEquals(3, first.getMonth());
        assertEquals(1, first.getDay());
        // Sorting relies on the comparison of Events itself; the asserts expect year first, so the
        // 2026 event leads, then the 2027 ones by month 1, 2 and 3.
        Collections.sort(events);
        assertEquals("Last year", events.get(0).getEventsname());
        assertEquals("New year", events.get(1).getEventsname());
        assertEquals("End of February", events.get(2).getEventsname());
        assertEquals("Tom's \"big\" day", events.get(3).getEventsname());
    }
}
