package unnamed;

/**
 * Marks where StoreLauncher has got to.
 */
public class ExecutionMarker {
    public static char state;
}
