package unnamed;

/**
 * An item handed to a DeliveryQueue entry's receiver.
 */
public class Delivery {
}
