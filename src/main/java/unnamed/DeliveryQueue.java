/*
 * Declares the callback that accepts a Delivery, and an Entry that binds one receiver.
 */
package unnamed;

/**
 * Deliveries waiting for their receivers.
 */
public class DeliveryQueue {
    public interface Receiver {
        void deliver(Delivery delivery);
    }

    public static class Entry {
        final Receiver receiver;

        public Entry(Receiver receiver) {
            this.receiver = receiver;
        }
    }
}
