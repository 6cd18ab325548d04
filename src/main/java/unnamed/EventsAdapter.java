/*
 * Binds each Events object in a list to a row holding its title and a day count relative to today.
 * The count uses the current time of day on both sides and is rounded to whole days. Positive,
 * zero and negative counts choose the still, today and past wording.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennobex.daysmatter365.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.util.Calendar;
import java.util.List;

/**
 * A row per event: its title, and the days still to go, "today", or the days past.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    /**
     * Held as given and read at each bind, so the adapter shows the list's current contents once
     * it is notified of changes.
     */
    private final List<Events> events;

    public EventsAdapter(List<Events> events) {
        this.events = events;
    }

    /**
     * Caches the two TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView days;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.events_name);
            days = view.findViewById(R.id.events_days);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.events_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Events event = events.get(position);
        Context context = holder.itemView.getContext();
        holder.name.setText(event.getEventsname());
        // Measured as MainActivity measures the top card: same time of day, whole days apart.
        Calendar today = Calendar.getInstance();
        // Cloned so the event date keeps today's hour, minute, second and millisecond; only the
        // date fields are replaced next.
        Calendar date = (Calendar) today.clone();
        // Events stores months 1 to 12, while Calendar counts them from 0.
        date.set(event.getYear(), event.getMonth() - 1, event.getDay());
        // Rounding absorbs daylight-saving shifts. An event four days ahead across a
        // spring-forward is 4 × 86,400,000 − 3,600,000 ms apart, which is 3.96 days; it rounds to
        // 4, where truncation would give 3.
        long days = Math.round((date.getTimeInMillis() - today.getTimeInMillis()) / (double) DateUtils.DAY_IN_MILLIS);
        // Zero means the same calendar date, which shows the today text with no number.
        if (days == 0) {
            holder.days.setText(R.string.today_text);
        } else {
            // The sign picks the wording and abs gives the number: −5 produces the past label,
            // then 5, then the days unit, as in "Already 5 days".
            String label = context.getString(days > 0 ? R.string.still_text : R.string.past_text);
            holder.days.setText(label + " " + Math.abs(days) + " " + context.getString(R.string.days_unit));
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
