/*
 * Shows photo thumbnails in a list, drawn from one of two Uri lists on the claims view model. When
 * isConsentGiven is false it uses listOfPhotos, otherwise imageUris. Each row's remove button
 * subtracts that file's size from the view model's damageValue, passes the Uri string to the
 * callback's handleFileName, and then redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.ClaimFileCallback
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel
import com.squareup.picasso.Picasso

class WindscreenDamagePhotoAdapter(
    val displayInterface: ClaimFileCallback,
    val mViewModel: WindscreenAccidentClaimsViewModel
) :
    RecyclerView.Adapter<WindscreenDamagePhotoAdapter.PhotoViewHolder>() {
    /**
     * These fields keep the list objects the view model held at construction, so a list it assigns
     * later is not seen here.
     */
    private var listOfPhotos: ArrayList<Uri>? = mViewModel.listOfPhotos
    private var licenseDiskPhoto: ArrayList<Uri>? = mViewModel.imageUris

    override fun getItemCount(): Int {
        // The consent flag is read again on every call, and onBindViewHolder makes the same
        // choice, so both use the same list.
        return if (!mViewModel.isConsentGiven) listOfPhotos!!.size else licenseDiskPhoto!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.glass_damage_photo_recycler_card, parent, false)
        return PhotoViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = if (!mViewModel.isConsentGiven) {
            listOfPhotos!![position]
        } else {
            licenseDiskPhoto!![position]
        }
        // Each thumbnail is scaled to 240 by 240 before it goes into the row's image view.
        Picasso.get().load(currentItem).resize(240, 240).into(holder.photoView)
        // The click listener captures this Uri, not the position, so a click acts on the photo
        // bound to the row.
        val photo = currentItem
        holder.removeButton.setOnClickListener {
            when {
                !mViewModel.isConsentGiven -> {
                    if (listOfPhotos!!.size != 0) {
                        val fileSize = displayInterface.getFileSize(photo)
                        // Take the removed photo's size in MB off the running total
                        val sizeInMB = fileSize / 1024.0 / 1024.0
                        mViewModel.damageValue = mViewModel.damageValue - sizeInMB
                        displayInterface.handleFileName(photo.toString())
                        // The whole list is redrawn because no single changed position is
                        // reported.
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    if ((licenseDiskPhoto!!.size != 0)) {
                        val fileSize = displayInterface.getFileSize(photo)
                        // For example, a 2,097,152-byte file gives 2,097,152 / 1024 / 1024 = 2.0
                        // MB.
                        val sizeInMB = fileSize / 1024.0 / 1024.0
                        mViewModel.damageValue = mViewModel.damageValue - sizeInMB
                        displayInterface.handleFileName(photo.toString())
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: ImageView = itemView.findViewById(R.id.windscreen_damage_photo_view)
        val removeButton: ImageView = itemView.findViewById(R.id.windscreen_damage_photo_remove_button)
    }
}
