package com.selrero.msdoctorassistant.ui.todo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import adapter.TodoListAdapter

import app.inject.ActivityHiltBase

import com.selrero.msdoctorassistant.entity.TodoListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel

import app.binding.ActivityDoctorTodoItemBinding

import dagger.hilt.android.AndroidEntryPoint

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import app.util.setNoFastClickListener

import app.ext.handleViewStatus

@AndroidEntryPoint
class DoctorTodoItemActivity : ActivityHiltBase() {

    private lateinit var binding: ActivityDoctorTodoItemBinding

    private lateinit var mAdapter: TodoListAdapter
    private val viewModel: TodoListViewModel by viewModels()

    /**
     * Holds the items of all loaded pages; this same list is handed to the adapter on every
     * update.
     */
    private val todoItems = mutableListOf<TodoListBean.TodoItemBean>()

    /**
     * Page last requested, starting at 1; load-more raises it by one and refresh resets it to 1.
     */
    private var pageNum = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    DoctorTodoItemActivity::class.java
                )
            )
        }
    }

    override fun initView() {
        binding = ActivityDoctorTodoItemBinding.inflate(layoutInflater)
        applyLightStatusBar()
        setContentView(binding.root)

        binding.layoutTitleBar.title.text = "医生待办事项"
        binding.layoutTitleBar.leftIcon.visibility = View.VISIBLE
        binding.layoutTitleBar.leftIcon.setNoFastClickListener { finish() }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                viewModel.getTodoList(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                viewModel.getTodoList(pageNum)
            }
        })

        mAdapter = TodoListAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first page is requested before the observer is attached; LiveData still delivers its
        // latest value once observe is called.
        viewModel.getTodoList(
            pageIndex = pageNum,
        )
        observeViewModel()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.todoListLiveData.observe(this) { status ->
            handleViewStatus(status)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleViewStatus(status: ViewStatus<TodoListBean>) {
        handleViewStatus(
            status,
            onLoading = { hideLoading() },
            onFinish = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            success = { todoListBean ->
                if (todoListBean.list.isNotEmpty()) {
                    // Page 1 means a fresh load, so earlier items are dropped before the new ones
                    // go in.
                    if (pageNum == 1) {
                        todoItems.clear()
                    }
                    todoItems.addAll(todoListBean.list)
                    // A page shorter than 10 is taken as the last one; for example, page 3 with 4
                    // items appends them and turns off further load-more.
                    if (todoListBean.list.size < 10) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // An empty reply ends paging; on page 1 it also empties the list, which makes
                    // the empty view appear below.
                    if (pageNum == 1) {
                        todoItems.clear()
                    }
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mAdapter.submitList(todoItems)
                mAdapter.notifyDataSetChanged()
                binding.layoutEmptyView.root.visibility = if (todoItems.isNotEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        )
    }
}
