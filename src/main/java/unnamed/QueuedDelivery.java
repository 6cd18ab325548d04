/*
 * Runnable that hands one delivery item to its queue entry's receiver, so delivery happens on
 * whatever thread runs it.
 */
package unnamed;

class QueuedDelivery implements Runnable {
    final DeliveryQueue.Entry holder;
    final Delivery item;

    QueuedDelivery(DeliveryQueue.Entry holder, Delivery item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        holder.receiver.deliver(this.item);
    }
}
