package gioi.developer.mylib;

/**
 * The base activity for screens with an options menu; the shared members are in MyLibAppFragment.
 */
public class MyLibActionBarActivity extends MyLibAppFragment {
}
