package com.selrero.msdoctorassistant.ui.todo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import adapter.TodoListAdapter

import base.BaseActivity

import com.selrero.msdoctorassistant.entity.TodoListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel

import databinding.ActivityDoctorTodoItemBinding

import mh.b_2

import ne.f_2

import qe.h_2

import utils.onClick

import viewstatus.dispatch

@b_2
class DoctorTodoItemActivity : BaseActivity() {

    private lateinit var binding: ActivityDoctorTodoItemBinding

    private lateinit var mAdapter: TodoListAdapter
    private val viewModel: TodoListViewModel by viewModels()

    private val todoItems = mutableListOf<TodoListBean.TodoItemBean>()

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
        initStatusBar()
        setContentView(binding.root)

        binding.layoutTitleBar.tvTitleBarTitle.text = "医生待办事项"
        binding.layoutTitleBar.ivTitleBarLeftIcon.visibility = View.VISIBLE
        binding.layoutTitleBar.ivTitleBarLeftIcon.onClick { finish() }

        binding.refreshLayout.x(object : h_2 {
            override fun o(refreshLayout: f_2) {
                pageNum = 1
                viewModel.loadTodoList(pageNum)
            }

            override fun s(refreshLayout: f_2) {
                pageNum += 1
                viewModel.loadTodoList(pageNum)
            }
        })

        mAdapter = TodoListAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.loadTodoList(
            pageNum = pageNum,
        )
        // Observing after the first request still gets its result, since LiveData hands the latest
        // value to a new observer.
        observeViewModel()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.todoListStatus.observe(this) { status ->
            handleViewStatus(status)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleViewStatus(status: ViewStatus<TodoListBean>) {
        dispatch(
            status,
            onLoading = { hideLoading() },
            onError = {
                dismissLoading()
                binding.refreshLayout.T()
                binding.refreshLayout.g()
            },
            onSuccess = { todoListBean ->
                if (todoListBean.list.isNotEmpty()) {
                    // Page 1 replaces the accumulated items and later pages append, e.g. 10 items
                    // on page 1 plus 4 on page 2 gives 14 rows.
                    if (pageNum == 1) {
                        todoItems.clear()
                    }
                    todoItems.addAll(todoListBean.list)
                    // A page shorter than 10 items is treated as the last one, so paging stops
                    // here.
                    if (todoListBean.list.size < 10) {
                        binding.refreshLayout.S()
                        binding.refreshLayout.C()
                    }
                } else {
                    // An empty page also ends paging.
                    binding.refreshLayout.S()
                    binding.refreshLayout.C()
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
