/*
 * Final subclass of a Play services location type, adding no members.
 */
package unnamed;

final class EmptyLocationCallback extends com.google.android.gms.location.u3accu1204u12dfuf46u444u35e3u1d3eu1152u3d95u347bu3a11u1551u3f2au1452u3d83u3ddbu42c7u1546u4315u53fu10b4u11b9u1b27u39ecu1968 {

}
