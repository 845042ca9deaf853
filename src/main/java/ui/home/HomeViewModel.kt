/*
 * Loads video categories and then the videos of one category from UserService, and publishes them
 * in VideoListState. Each load first checks the network, and reports NoNetwork, Error, Loaded or
 * Refreshed through setStatus. restoreSelectedCategory or refresh starts the chain:
 * fetchCategories fills the category list, then calls fetchVideos. Category clicks call
 * fetchVideos again with the clicked name.
 */
package ui.home

import app.base.BaseViewModel
import app.storage.NetworkChecker
import app.storage.PrefsStore
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.fragments.library.LibraryContract.Effect as HomeAction
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.CategoryModel
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val service: UserService,
    private val networkChecker: NetworkChecker,
    private val saveLoadData: PrefsStore,
): BaseViewModel<VideoListState>() {
    /**
     * Only this value, read from PrefsStore under "SELECTED_CATEGORY", decides birthday sorting;
     * the selectedCategory in state is a separate value that records which category the shown
     * videos came from.
     */
    private var selectedCategory = ""

    override fun createInitialState(): VideoListState = VideoListState()

    /**
     * Each item's click handler captures its own CategoryModel, so a click reloads that item's
     * category with first = true.
     */
    private fun List<CategoryModel>.mapToCategoryItems() = map { categoryModel ->
        with(categoryModel) {
            CategoryItem(
                categoryID = id,
                categoryName = category ?: "Latest",
                categoryImgUrl = imageUrl,
                onCatClick = { selectedPos ->
                    if (category != state.value.selectedCategory) {
                        runIn {
                            setState { copy(selectedPosition = selectedPos) }
                            fetchVideos(
                                catName = category ?: state.value.selectedCategory,
                                first = true
                            )
                        }
                    }
                }
            )
        }

    }

    class BirthdayFirstComparator : Comparator<VideoModel> {
        override fun compare(o1: VideoModel, o2: VideoModel): Int {
            val birthdayinO1 = o1.title.contains("birthday", ignoreCase = true)
            val birthdayInO2 = o2.title.contains("birthday", ignoreCase = true)
            // Booleans are compared in reverse, so titles containing "birthday" sort first: with
            // o1 "Birthday Bash" and o2 "Wedding", false.compareTo(true) gives -1 and o1 comes
            // first.
            return birthdayInO2.compareTo(birthdayinO1)
        }
    }

    private suspend fun fetchCategories() {
        withContext(Dispatchers.IO) {
            if (!networkChecker.isNetworkAvailable()) {
                setStatus { HomeAction.NoNetwork }
            } else {
                // An exception sets Error and leaves withContext, so neither the categories nor
                // the videos change.
                val responseAllCat = try {
                    val apiJson = JsonObject().apply { addProperty("app", MyApplication.appContext.packageName) }
                    service.getAllCategory(apiJson)
                } catch (e: Exception) {
                    setStatus { HomeAction.Error }
                    return@withContext
                }
                if (!is200(responseAllCat)) {
                    setStatus { HomeAction.Error }
                } else {
                    val list = responseAllCat.body()!!.items
                    setState { copy(categories = list.mapToCategoryItems().toMutableList()) }
                    // This uses the default arguments, so it loads page 1 of
                    // state.selectedCategory, which is "Latest" on first load, and ends with
                    // Refreshed rather than Loaded.
                    fetchVideos()
                }
            }
        }
    }

    private fun fetchVideos(
        catName: String = state.value.selectedCategory,
        pgNo: Int = 1,
        first: Boolean = false
    ) = runIn {
        if (!networkChecker.isNetworkAvailable()) {
            setStatus { HomeAction.NoNetwork }
        } else {
            val response = try {
                getVideo(service, catName, pgNo)
            } catch (e: Exception) {
                setStatus { HomeAction.Error }
                return@runIn
            }
            if (!is200(response)) {
                setStatus { HomeAction.Error }
            } else {
                // Because sortedWith is stable, birthday videos keep their server order among
                // themselves.
                if (selectedCategory.equals("birthday", ignoreCase = true)) {
                    val sortedList = response.body()!!.items.sortedWith(BirthdayFirstComparator())
                    setState { copy(videos = sortedList, selectedCategory = catName) }

                } else {
                    setState { copy(videos = response.body()!!.items,
                        selectedCategory = catName)}
                }
                // Response summary, built but not logged
                "onResponse: $catName - vidSizeInCat = ${state.value.videos.size}"
                // first is true for category clicks and refresh with existing categories, giving
                // Loaded; the load after fetching categories gives Refreshed.
                if (first) {
                    setStatus { HomeAction.Loaded }
                } else {
                    setStatus { HomeAction.Refreshed }
                }
            }
        }
    }

    fun restoreSelectedCategory() {
        runIn {
            setStatus { HomeAction.Idle }

            fetchCategories()
            // This runs only after fetchCategories returns.
            selectedCategory = saveLoadData.getString("SELECTED_CATEGORY") ?: ""
        }
    }

    /**
     * With no categories yet, refresh fetches categories first; otherwise it reloads page 1 of the
     * current category.
     */
    fun refresh() = runIn {
        if (state.value.categories.isEmpty()) {
            fetchCategories()
        } else {
            fetchVideos(first = true)
        }
    }
}
