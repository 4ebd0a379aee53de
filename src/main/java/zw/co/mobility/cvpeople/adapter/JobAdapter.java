/*
 * Shows one row per Vacancy with its id, post, news, sector, location and posted text, plus an
 * icon that is visible only for flagged vacancies. The constructor and setJobs copy the given
 * Vector element by element into the adapter's own list, casting each element to Vacancy.
 * displayedJobs then points at that same list, so getCount, getItem and getView read whatever was
 * loaded last.
 */
package zw.co.mobility.cvpeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.model.Vacancy;

public class JobAdapter extends BaseAdapter {

	private Context context;
	private Vector<Vacancy> jobs;
	private Vector<Vacancy> displayedJobs;

	/**
	 * Throws ClassCastException if any element is not a Vacancy.
	 */
	public JobAdapter(Context context, Vector vacancies) {
		this.context = context;
		this.jobs = new Vector<Vacancy>();
		for (int i = 0; i < vacancies.size(); i++) {
			this.jobs.add((Vacancy) vacancies.elementAt(i));
		}
		// displayedJobs is the same object as jobs, not a copy, so clearing jobs also empties what
		// is displayed.
		this.displayedJobs = jobs;
	}

	public void setJobs(Vector vacancies) {
		// Clears and refills in place without calling notifyDataSetChanged, so the caller must
		// notify the list.
		this.jobs.clear();
		for (int i = 0; i < vacancies.size(); i++) {
			this.jobs.add((Vacancy) vacancies.elementAt(i));
		}
		this.displayedJobs = jobs;
	}

	@Override
	public int getCount() {
		return displayedJobs.size();
	}

	@Override
	public Object getItem(int i) {
		return displayedJobs.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so it does not follow a vacancy when the list is reloaded.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		View view = convertView;
		JobViewHolder holder;

		// The holder and fonts are set up only when a row is first inflated. A recycled row
		// carries its holder in the tag, so any convertView passed in must be one of this
		// adapter's rows.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.list_item_job, null);

			holder = new JobViewHolder(this);
			holder.idText = (TextView) view.findViewById(R.id.id);
			holder.titleText = (TextView) view.findViewById(R.id.title);
			holder.descriptionText = (TextView) view.findViewById(R.id.description);
			holder.sectorText = (TextView) view.findViewById(R.id.sector);
			holder.locationText = (TextView) view.findViewById(R.id.location);
			holder.postedText = (TextView) view.findViewById(R.id.posted);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			view.setTag(holder);

			// Load fonts onto the entire layout hierarchy of the current list row view
			FontUtils.applyTypefaces(context, (ViewGroup) view, "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
		} else {
			holder = (JobViewHolder) view.getTag();
		}
		Vacancy v = (Vacancy) getItem(i);
		holder.idText.setText(v.getVacancyId());
		holder.titleText.setText(v.getPost());
		holder.descriptionText.setText(v.getNews());
		holder.sectorText.setText(v.getSector());
		holder.locationText.setText(v.getLocation());
		holder.postedText.setText(v.getPosted());
		// Visibility is set in both branches because a recycled row may still show the icon from
		// the vacancy it held before.
		if (v.isFlagged())
			holder.icon.setVisibility(View.VISIBLE);
		else
			holder.icon.setVisibility(View.GONE);
		return view;
	}

}
