package unnamed;

/**
 * Posted on EventBus after an event is saved; MainActivity then asks for a rating.
 */
public class RatingEvent {
}
