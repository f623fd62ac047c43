package garteto.listener;

/**
 * Click listener of the GIF list's adapter. It declares no methods: FragmentOpenClickListener
 * casts it to GifListCallback to reach the activity.
 */
public interface ItemListener {
}
