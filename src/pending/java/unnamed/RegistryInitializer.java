/*
 * Deprecated interface for setting up the Glide image-loading library. The first method receives
 * the app Context and a library object. The second receives the Context, a library object and the
 * Registry, to which components can be added.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface RegistryInitializer {

  void initialize(Context context, com.bumptech.glide.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu glide);

  void registerComponents(Context context, com.bumptech.glide.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 glide, Registry registry);
}
