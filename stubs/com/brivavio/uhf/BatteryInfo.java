// Stand-in for the reader service's BatteryInfo (the reader is a device and is not here). Nothing in the
// project reads its fields, so it has none.
package com.brivavio.uhf;

public class BatteryInfo {
}
