package unnamed;

/** Told when the lucky wheel starts spinning towards a prize and when it stops on it. */
public interface LuckyWheelListener {

    void luckyWheelStartedToSpinWitTarget(LuckyWheelItem item);

    void luckyWheelStoppedToSpinWitTarget(LuckyWheelItem item);
}
